/*
 * Binds the fragment_screen_test layout, rooted at a LinearLayout, to a FrameLayout and two
 * MaterialButtons. inflate creates the tree and calls bind, which checks the three IDs in order
 * before constructing the instance. A missing ID ends in an exception naming it.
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

public final class ScreenTestFragmentBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final MaterialButton btnColorTest;

  public final MaterialButton btnTouchTest;

  private ScreenTestFragmentBinding(LinearLayout rootView,
      FrameLayout adContainer, MaterialButton btnColorTest,
      MaterialButton btnTouchTest) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnColorTest = btnColorTest;
    this.btnTouchTest = btnTouchTest;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenTestFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. addView then
    // attaches only when asked, and throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_screen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenTestFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters for the error: adContainer is checked first, then btnColorTest, then
    // btnTouchTest.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnColorTest;
      MaterialButton btnColorTest =
          ViewBindings.findChildViewById(rootView, id);
      if (btnColorTest == null) {
        break missingId;
      }

      id = R.id.btnTouchTest;
      MaterialButton btnTouchTest =
          ViewBindings.findChildViewById(rootView, id);
      if (btnTouchTest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some other view type, even when all
      // three children exist.
      return new ScreenTestFragmentBinding((LinearLayout) rootView, adContainer, btnColorTest,
          btnTouchTest);
    }
    // The raw ID is converted to its resource name for the message; an unknown ID raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
