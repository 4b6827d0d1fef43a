/*
 * Holds direct references to the views of the fragment_key_handle layout, whose root must be a
 * CoordinatorLayout. inflate builds the view tree and hands it to bind. bind looks up three child
 * views by ID in a fixed order and passes them to the private constructor. The resulting object
 * exposes those views as final fields and the root through getRoot, so one instance stays tied to
 * one inflated tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class KeyHandleFragmentBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout adContainer;

  public final RecyclerView eventRecyclerView;

  public final ExtendedFloatingActionButton fabClear;

  private KeyHandleFragmentBinding(CoordinatorLayout rootView, FrameLayout adContainer,
      RecyclerView eventRecyclerView, ExtendedFloatingActionButton fabClear) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.eventRecyclerView = eventRecyclerView;
    this.fabClear = fabClear;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KeyHandleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets the parent supply layout params while attaching is done
    // separately below. A null parent is fine when attachToParent is false, but throws on addView
    // when it is true.
    View root = inflater.inflate(R.layout.fragment_key_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeyHandleFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.eventRecyclerView;
      RecyclerView eventRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabClear;
      ExtendedFloatingActionButton fabClear =
          ViewBindings.findChildViewById(rootView, id);
      if (fabClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CoordinatorLayout, even if all
      // three children were found.
      return new KeyHandleFragmentBinding((CoordinatorLayout) rootView, adContainer,
          eventRecyclerView, fabClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
