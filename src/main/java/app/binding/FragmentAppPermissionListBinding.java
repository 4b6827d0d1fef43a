/*
 * Holds typed references for R.layout.fragment_app_permission_list, which uses the same five view
 * ids as the app list layout: frame container, RecyclerView, clear icon, progress indicator and
 * search field. inflate builds the tree, and bind resolves the ids in order. bind returns a
 * binding with no null fields, or throws on the first id absent from the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAppPermissionListBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final RecyclerView appListRecyclerView;

    public final ImageView clearSearchButton;

    public final CircularProgressIndicator progressBar;

    public final EditText searchEditText;

    /**
     * Private; bind is the only caller, and it passes the root already cast to LinearLayout.
     */
    private FragmentAppPermissionListBinding(
            LinearLayout rootView,
            FrameLayout adContainer,
            RecyclerView appListRecyclerView,
            ImageView clearSearchButton,
            CircularProgressIndicator progressBar,
            EditText searchEditText
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.appListRecyclerView = appListRecyclerView;
        this.clearSearchButton = clearSearchButton;
        this.progressBar = progressBar;
        this.searchEditText = searchEditText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAppPermissionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout params and inflate returns the new
        // root. The check below does the attaching, so parent must be non-null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.fragment_app_permission_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAppPermissionListBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the failing id here. The first
        // miss in the order adContainer, appListRecyclerView, clearSearchButton, progressBar,
        // searchEditText is the one reported.
        missingId:
        {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.appListRecyclerView;
            RecyclerView appListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appListRecyclerView == null) {
                break missingId;
            }

            id = R.id.clearSearchButton;
            ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentAppPermissionListBinding((LinearLayout) rootView, adContainer, appListRecyclerView,
                    clearSearchButton, progressBar, searchEditText
            );
        }
        // getResourceName renders the failing id by name, so the NullPointerException message
        // points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
