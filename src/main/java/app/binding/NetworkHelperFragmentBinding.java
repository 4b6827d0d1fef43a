/*
 * Gathers the views of the fragment_network_helper layout into one object rooted at a
 * LinearLayout. inflate creates the tree and delegates to bind. bind looks up fourteen child views
 * by ID in declaration order, wraps seven of them with InfoRowBinding.bind, and passes everything
 * to the private constructor. The first ID that cannot be found ends the search and raises an
 * exception naming it. Every field is final, so an instance reflects exactly the tree it was bound
 * to.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NetworkHelperFragmentBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final MaterialButton applyProxyButton;

  public final MaterialButton clearProxyButton;

  /**
   * Each TextInputEditText is held next to its TextInputLayout, and both are required, so a layout
   * that drops either one fails in bind.
   */
  public final TextInputEditText hostEditText;

  public final TextInputLayout hostInputLayout;

  /**
   * These seven fields hold InfoRowBinding objects built from row views found by ID rather than
   * raw views, so inner views are reached through each nested binding.
   */
  public final InfoRowBinding layoutDns1;

  public final InfoRowBinding layoutDns2;

  public final InfoRowBinding layoutGateway;

  public final InfoRowBinding layoutInterface;

  public final InfoRowBinding layoutIpv4;

  public final InfoRowBinding layoutIpv6;

  public final InfoRowBinding layoutPublicIp;

  public final TextInputEditText portEditText;

  public final TextInputLayout portInputLayout;

  /**
   * The parameters are positional and several share a type, so this order must match the call at
   * the end of bind or fields silently point at the wrong views.
   */
  private NetworkHelperFragmentBinding(LinearLayout rootView,
      FrameLayout adContainer, MaterialButton applyProxyButton,
      MaterialButton clearProxyButton, TextInputEditText hostEditText,
      TextInputLayout hostInputLayout, InfoRowBinding layoutDns1,
      InfoRowBinding layoutDns2, InfoRowBinding layoutGateway,
      InfoRowBinding layoutInterface, InfoRowBinding layoutIpv4,
      InfoRowBinding layoutIpv6, InfoRowBinding layoutPublicIp,
      TextInputEditText portEditText, TextInputLayout portInputLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyProxyButton = applyProxyButton;
    this.clearProxyButton = clearProxyButton;
    this.hostEditText = hostEditText;
    this.hostInputLayout = hostInputLayout;
    this.layoutDns1 = layoutDns1;
    this.layoutDns2 = layoutDns2;
    this.layoutGateway = layoutGateway;
    this.layoutInterface = layoutInterface;
    this.layoutIpv4 = layoutIpv4;
    this.layoutIpv6 = layoutIpv6;
    this.layoutPublicIp = layoutPublicIp;
    this.portEditText = portEditText;
    this.portInputLayout = portInputLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworkHelperFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. Attaching happens through
    // addView when requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_network_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the id variable always holds the ID being checked when the
   * block is left. For example, if both hostEditText and portEditText are absent, the break
   * happens with id equal to R.id.hostEditText, so only that name is reported.
   */
  public static NetworkHelperFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyProxyButton;
      MaterialButton applyProxyButton =
          ViewBindings.findChildViewById(rootView, id);
      if (applyProxyButton == null) {
        break missingId;
      }

      id = R.id.clearProxyButton;
      MaterialButton clearProxyButton =
          ViewBindings.findChildViewById(rootView, id);
      if (clearProxyButton == null) {
        break missingId;
      }

      id = R.id.hostEditText;
      TextInputEditText hostEditText =
          ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.hostInputLayout;
      TextInputLayout hostInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (hostInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutDns1;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents comes from the InfoRowBinding built next.
      View layoutDns1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDns1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null from this
      // method. Any exception it throws propagates directly instead of reaching the missing-ID
      // message below.
      InfoRowBinding binding_layoutDns1 = InfoRowBinding.bind(layoutDns1);

      id = R.id.layoutDns2;
      View layoutDns2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDns2 == null) {
        break missingId;
      }
      InfoRowBinding binding_layoutDns2 = InfoRowBinding.bind(layoutDns2);

      id = R.id.layoutGateway;
      View layoutGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutGateway == null) {
        break missingId;
      }
      InfoRowBinding binding_layoutGateway = InfoRowBinding.bind(layoutGateway);

      id = R.id.layoutInterface;
      View layoutInterface = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterface == null) {
        break missingId;
      }
      InfoRowBinding binding_layoutInterface = InfoRowBinding.bind(layoutInterface);

      id = R.id.layoutIpv4;
      View layoutIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpv4 == null) {
        break missingId;
      }
      InfoRowBinding binding_layoutIpv4 = InfoRowBinding.bind(layoutIpv4);

      id = R.id.layoutIpv6;
      View layoutIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpv6 == null) {
        break missingId;
      }
      InfoRowBinding binding_layoutIpv6 = InfoRowBinding.bind(layoutIpv6);

      id = R.id.layoutPublicIp;
      View layoutPublicIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicIp == null) {
        break missingId;
      }
      // This is the last nested row; the two port views after it are plain lookups like the host
      // pair above.
      InfoRowBinding binding_layoutPublicIp = InfoRowBinding.bind(layoutPublicIp);

      id = R.id.portEditText;
      TextInputEditText portEditText =
          ViewBindings.findChildViewById(rootView, id);
      if (portEditText == null) {
        break missingId;
      }

      id = R.id.portInputLayout;
      TextInputLayout portInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (portInputLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NetworkHelperFragmentBinding((LinearLayout) rootView, adContainer,
          applyProxyButton, clearProxyButton, hostEditText, hostInputLayout, binding_layoutDns1,
          binding_layoutDns2, binding_layoutGateway, binding_layoutInterface, binding_layoutIpv4,
          binding_layoutIpv6, binding_layoutPublicIp, portEditText, portInputLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a missing required view as a NullPointerException carrying the resource
    // name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
