/*
 * Wraps the fragment_screen_size layout, rooted at a LinearLayout, exposing ten child views as
 * final fields: a FrameLayout, five MaterialButtons, three Chips and a TextView. inflate creates
 * the tree and passes it to bind. bind verifies each ID in order and constructs the instance only
 * when all ten are present. Otherwise it throws with the name of the first missing ID, so callers
 * never see a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class ScreenSizeFragmentBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final MaterialButton btnColorTest;

  public final MaterialButton btnResetDensity;

  public final MaterialButton btnResetSize;

  public final MaterialButton btnSetDensity;

  public final MaterialButton btnTouchTest;

  /**
   * The three Chip fields are named after their layout IDs and bound one-to-one to those IDs.
   */
  public final Chip chip1080x1620;

  public final Chip chip1080x1920;

  public final Chip chip911x1620;

  /**
   * The only plain TextView in this binding; it is found and checked like the other views.
   */
  public final TextView tvCurrentInfo;

  /**
   * Parameters are positional, and the five buttons and three chips each share a type, so this
   * order must stay in step with the constructor call in bind.
   */
  private ScreenSizeFragmentBinding(LinearLayout rootView,
      FrameLayout adContainer, MaterialButton btnColorTest,
      MaterialButton btnResetDensity, MaterialButton btnResetSize,
      MaterialButton btnSetDensity, MaterialButton btnTouchTest,
      Chip chip1080x1620, Chip chip1080x1920, Chip chip911x1620,
      TextView tvCurrentInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnColorTest = btnColorTest;
    this.btnResetDensity = btnResetDensity;
    this.btnResetSize = btnResetSize;
    this.btnSetDensity = btnSetDensity;
    this.btnTouchTest = btnTouchTest;
    this.chip1080x1620 = chip1080x1620;
    this.chip1080x1920 = chip1080x1920;
    this.chip911x1620 = chip911x1620;
    this.tvCurrentInfo = tvCurrentInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenSizeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done by addView only
    // when requested. That step throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_screen_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. For example, if chip1080x1920 and tvCurrentInfo are both absent,
   * the break happens with id set to R.id.chip1080x1920, which is the name reported.
   */
  public static ScreenSizeFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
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

      id = R.id.btnResetDensity;
      MaterialButton btnResetDensity =
          ViewBindings.findChildViewById(rootView, id);
      if (btnResetDensity == null) {
        break missingId;
      }

      id = R.id.btnResetSize;
      MaterialButton btnResetSize =
          ViewBindings.findChildViewById(rootView, id);
      if (btnResetSize == null) {
        break missingId;
      }

      id = R.id.btnSetDensity;
      MaterialButton btnSetDensity =
          ViewBindings.findChildViewById(rootView, id);
      if (btnSetDensity == null) {
        break missingId;
      }

      id = R.id.btnTouchTest;
      MaterialButton btnTouchTest =
          ViewBindings.findChildViewById(rootView, id);
      if (btnTouchTest == null) {
        break missingId;
      }

      // The chip lookups follow the buttons, so a missing button is reported ahead of any missing
      // chip.
      id = R.id.chip1080x1620;
      Chip chip1080x1620 = ViewBindings.findChildViewById(rootView, id);
      if (chip1080x1620 == null) {
        break missingId;
      }

      id = R.id.chip1080x1920;
      Chip chip1080x1920 = ViewBindings.findChildViewById(rootView, id);
      if (chip1080x1920 == null) {
        break missingId;
      }

      id = R.id.chip911x1620;
      Chip chip911x1620 = ViewBindings.findChildViewById(rootView, id);
      if (chip911x1620 == null) {
        break missingId;
      }

      id = R.id.tvCurrentInfo;
      TextView tvCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInfo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ScreenSizeFragmentBinding((LinearLayout) rootView, adContainer, btnColorTest,
          btnResetDensity, btnResetSize, btnSetDensity, btnTouchTest, chip1080x1620, chip1080x1920,
          chip911x1620, tvCurrentInfo);
    }
    // getResourceName converts id into its full resource name for the message and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
