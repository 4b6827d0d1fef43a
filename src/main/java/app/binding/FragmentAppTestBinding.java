/*
 * Binds R.layout.fragment_app_test to typed fields: one frame container and eight buttons. inflate
 * creates the view tree and hands it to bind, which resolves nine ids in a fixed order. bind
 * returns a binding only when all nine views are present, so every public field is non-null;
 * otherwise it throws naming the first missing id. The root LinearLayout is exposed through
 * getRoot, and callers reach the buttons directly through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAppTestBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final MaterialButton btnAccessibilitySettings;

    public final MaterialButton btnAppPermissionSettings;

    public final MaterialButton btnBluetoothSettings;

    public final MaterialButton btnDeveloperOptions;

    public final MaterialButton btnDisplaySettings;

    public final MaterialButton btnStorageSettings;

    public final MaterialButton btnSystemSettings;

    public final MaterialButton btnWifiSettings;

    /**
     * Private, and reached only from bind after all nine lookups have succeeded.
     */
    private FragmentAppTestBinding(
            LinearLayout rootView,
            FrameLayout adContainer,
            MaterialButton btnAccessibilitySettings,
            MaterialButton btnAppPermissionSettings,
            MaterialButton btnBluetoothSettings,
            MaterialButton btnDeveloperOptions,
            MaterialButton btnDisplaySettings,
            MaterialButton btnStorageSettings,
            MaterialButton btnSystemSettings,
            MaterialButton btnWifiSettings
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnAccessibilitySettings = btnAccessibilitySettings;
        this.btnAppPermissionSettings = btnAppPermissionSettings;
        this.btnBluetoothSettings = btnBluetoothSettings;
        this.btnDeveloperOptions = btnDeveloperOptions;
        this.btnDisplaySettings = btnDisplaySettings;
        this.btnStorageSettings = btnStorageSettings;
        this.btnSystemSettings = btnSystemSettings;
        this.btnWifiSettings = btnWifiSettings;
    }

    /**
     * Returns the same root object that bind received, now typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parentless overload. Callers with no parent pass null with attachToParent false,
     * because a true flag calls addView on parent.
     */
    public static FragmentAppTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, and the root
        // is the view bind needs. Attaching happens below.
        View view = inflater.inflate(R.layout.fragment_app_test, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAppTestBinding bind(View rootView) {
        int id;
        // id holds the lookup in progress, so a break exits with the failing id. Order matters
        // only for reporting: if btnWifiSettings and adContainer are both missing, adContainer is
        // named because it is checked first.
        missingId:
        {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btnAccessibilitySettings;
            MaterialButton btnAccessibilitySettings = ViewBindings.findChildViewById(rootView, id);
            if (btnAccessibilitySettings == null) {
                break missingId;
            }

            id = R.id.btnAppPermissionSettings;
            MaterialButton btnAppPermissionSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnAppPermissionSettings == null) {
                break missingId;
            }

            id = R.id.btnBluetoothSettings;
            MaterialButton btnBluetoothSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnBluetoothSettings == null) {
                break missingId;
            }

            id = R.id.btnDeveloperOptions;
            MaterialButton btnDeveloperOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnDeveloperOptions == null) {
                break missingId;
            }

            id = R.id.btnDisplaySettings;
            MaterialButton btnDisplaySettings = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplaySettings == null) {
                break missingId;
            }

            id = R.id.btnStorageSettings;
            MaterialButton btnStorageSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnStorageSettings == null) {
                break missingId;
            }

            id = R.id.btnSystemSettings;
            MaterialButton btnSystemSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSystemSettings == null) {
                break missingId;
            }

            id = R.id.btnWifiSettings;
            MaterialButton btnWifiSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnWifiSettings == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new FragmentAppTestBinding((LinearLayout) rootView, adContainer, btnAccessibilitySettings,
                    btnAppPermissionSettings, btnBluetoothSettings, btnDeveloperOptions, btnDisplaySettings,
                    btnStorageSettings, btnSystemSettings, btnWifiSettings
            );
        }
        // Turns the failing numeric id into its resource name for the message. It then throws, so
        // a missing button shows up at bind time rather than at first click.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
