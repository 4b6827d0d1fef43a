/*
 * Binds the fragment_settings layout, a LinearLayout root, to two child LinearLayouts and a
 * TextView. inflate builds the tree and delegates to bind, which checks each ID in order. If one
 * is absent, it throws with that ID's name instead of returning an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.torbefen.helper.R;

public final class SettingsFragmentBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutAbout;

  public final LinearLayout layoutLanguage;

  public final TextView tvVersionInfo;

  private SettingsFragmentBinding(LinearLayout rootView, LinearLayout layoutAbout,
      LinearLayout layoutLanguage, TextView tvVersionInfo) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutLanguage = layoutLanguage;
    this.tvVersionInfo = tvVersionInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params at inflation, but attaching happens only through addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutAbout;
      // The generic lookup returns whatever view has this ID, so if that view is not a
      // LinearLayout, the assignment fails with ClassCastException rather than being reported as
      // missing.
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new SettingsFragmentBinding((LinearLayout) rootView, layoutAbout, layoutLanguage,
          tvVersionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
