/*
 * Caches the views of one app row so an adapter can fill it without repeated lookups. inflate
 * creates the row detached and passes its root to bind. bind looks up the button, icon and three
 * texts in a fixed order and throws at the first absent one, naming its resource. The root is cast
 * to LinearLayout, so the layout's top view must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the icon, three texts and the extract button of one item_app row. bind throws unless all
 * five are present.
 */
public final class ItemAppBinding {

    private final LinearLayout rootView;

    public final MaterialButton btnExtract;

    public final ImageView ivAppIcon;

    public final TextView tvAppName;

    public final TextView tvPackageName;

    public final TextView tvVersion;

    private ItemAppBinding(
            LinearLayout rootView,
            MaterialButton btnExtract,
            ImageView ivAppIcon,
            TextView tvAppName,
            TextView tvPackageName,
            TextView tvVersion
    ) {
        this.rootView = rootView;
        this.btnExtract = btnExtract;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvPackageName = tvPackageName;
        this.tvVersion = tvVersion;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the row root itself; when attachToParent is true the row
        // is then added to parent, which must be non-null in that case.
        View view = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemAppBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it naming the first missing
        // view, which the code after this block turns into the exception message.
        missingId:
        {
            id = R.id.btnExtract;
            MaterialButton btnExtract = ViewBindings.findChildViewById(rootView, id);
            if (btnExtract == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all five lookups found their view.
            return new ItemAppBinding((LinearLayout) rootView, btnExtract, ivAppIcon, tvAppName, tvPackageName,
                    tvVersion
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
