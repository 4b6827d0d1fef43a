/*
 * Gives the main activity typed handles to its app bar, toolbar and fragment host, each found once
 * by id inside a coordinator root. inflate builds the tree from R.layout.activity_main and passes
 * it to bind, which either returns a binding with every field non-null or throws naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMainBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final FragmentContainerView navHostFragment;

    public final MaterialToolbar toolbar;

    private ActivityMainBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            FragmentContainerView navHostFragment,
            MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that parent only supplies layout params, and addView then
        // attaches the view by hand. When attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the first
        // missing view's id for the error message.
        missingId:
        {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This assumes the layout root is a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new ActivityMainBinding((CoordinatorLayout) rootView, appBarLayout, navHostFragment, toolbar
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
