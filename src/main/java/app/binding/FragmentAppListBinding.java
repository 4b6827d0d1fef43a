/*
 * Holds typed references for R.layout.fragment_app_list: a search field with a clear icon, a
 * RecyclerView for the list, a progress indicator and a frame container. inflate creates the tree
 * and passes it to bind. bind resolves five ids in order and either returns a binding whose fields
 * are all non-null or throws naming the first id it could not find. The root is exposed through
 * getRoot.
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

public final class FragmentAppListBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final RecyclerView appListRecyclerView;

    public final ImageView clearSearchButton;

    public final CircularProgressIndicator progressBar;

    public final EditText searchEditText;

    private FragmentAppListBinding(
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

    /**
     * Inflates with attachToRoot false so that the returned view is the layout root, not parent.
     * If attachToParent is true, the view is then added to parent, which must be non-null.
     */
    public static FragmentAppListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_app_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAppListBinding bind(View rootView) {
        int id;
        // Assigning id before each search lets every break carry the failing id out of this block.
        // If both clearSearchButton and searchEditText are absent, clearSearchButton is reported.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentAppListBinding((LinearLayout) rootView, adContainer, appListRecyclerView,
                    clearSearchButton, progressBar, searchEditText
            );
        }
        // Only reached through a break, with id set to the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
