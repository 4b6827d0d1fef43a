/*
 * Concrete binding for the hardware info layout, which declares no variables. The public
 * constructor calls mapBindings to walk the view tree into a 34-slot array, placing the root in
 * slot 0 and each id listed in sViewsWithIds at its mapped slot. The private constructor then
 * passes those slots to the superclass in its parameter order. A single dirtyFlags word is shared
 * by invalidateAll, hasPendingBindings and executeBindings under the object's lock. It is set to 1
 * when a rebind is requested and cleared to 0 when bindings run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torbefen.helper.R;

public class HardwareInfoFragmentBindingImpl extends HardwareInfoFragmentBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 33 are
     * listed here and slot 0 is left for the root, which is why mapBindings is asked for 34
     * entries. The field is declared Nullable, but the static block always fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQuickSummary, 1);
        sViewsWithIds.put(R.id.tvSystemInfo, 2);
        sViewsWithIds.put(R.id.tvCpuInfo, 3);
        sViewsWithIds.put(R.id.pbRamUsage, 4);
        sViewsWithIds.put(R.id.tvRamDetails, 5);
        sViewsWithIds.put(R.id.pbStorageUsage, 6);
        sViewsWithIds.put(R.id.tvStorageDetails, 7);
        sViewsWithIds.put(R.id.tvMemoryExtra, 8);
        sViewsWithIds.put(R.id.headerDisplay, 9);
        sViewsWithIds.put(R.id.tvToggleDisplay, 10);
        sViewsWithIds.put(R.id.contentDisplay, 11);
        sViewsWithIds.put(R.id.tvDisplayInfo, 12);
        sViewsWithIds.put(R.id.headerBattery, 13);
        sViewsWithIds.put(R.id.tvToggleBattery, 14);
        sViewsWithIds.put(R.id.contentBattery, 15);
        sViewsWithIds.put(R.id.tvBatteryInfo, 16);
        sViewsWithIds.put(R.id.headerSensors, 17);
        sViewsWithIds.put(R.id.tvToggleSensors, 18);
        sViewsWithIds.put(R.id.contentSensors, 19);
        sViewsWithIds.put(R.id.tvSensorInfo, 20);
        sViewsWithIds.put(R.id.headerCamera, 21);
        sViewsWithIds.put(R.id.tvToggleCamera, 22);
        sViewsWithIds.put(R.id.contentCamera, 23);
        sViewsWithIds.put(R.id.tvCameraInfo, 24);
        sViewsWithIds.put(R.id.headerNetwork, 25);
        sViewsWithIds.put(R.id.tvToggleNetwork, 26);
        sViewsWithIds.put(R.id.contentNetwork, 27);
        sViewsWithIds.put(R.id.tvNetworkInfo, 28);
        sViewsWithIds.put(R.id.headerSecurity, 29);
        sViewsWithIds.put(R.id.tvToggleSecurity, 30);
        sViewsWithIds.put(R.id.contentSecurity, 31);
        sViewsWithIds.put(R.id.tvSecurityInfo, 32);
        sViewsWithIds.put(R.id.adContainer, 33);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public HardwareInfoFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object exists, because its result is an argument to the
        // chained constructor. The null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private HardwareInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields are tracked. Arguments
        // follow the superclass parameter order, not slot order. For example, adContainer comes
        // first and is read from slot 33, and contentBattery comes next from slot 15. A mismatch
        // would put a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 holds the root view, and the superclass has no field for it, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has finished with it.
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to set.
        invalidateAll();
    }

    // Resets the dirty flags; the layout has no variables to bind.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * This reports pending work while any dirty bit is set. The flag is read under the same lock
     * that invalidateAll and executeBindings use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only bit 0 is ever set, because nothing else in this layout is tracked.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so requestRebind never runs while this object is
        // locked.
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No local field ids exist, so no change is ever reported and no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags start with every bit set. The constructor's invalidateAll then replaces this with 1,
     * because field initializers run before the constructor body continues.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
