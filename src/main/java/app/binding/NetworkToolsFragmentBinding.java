/*
 * Binds the fragment_network_tools layout, rooted at a LinearLayout, to twenty-eight typed fields:
 * one FrameLayout, nine MaterialButtons, nine TextInputEditTexts and nine TextInputLayouts. The
 * edit texts and layouts pair up by the same suffix, such as etPingHost with tilPingHost. inflate
 * builds the tree and calls bind, which checks every ID in sequence before calling the private
 * constructor. The first absent ID aborts the whole bind with an exception naming that ID, so no
 * partially filled instance is ever returned.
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

public final class NetworkToolsFragmentBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  /**
   * Nine button fields follow, from btnDnsLookup to btnWhois, each bound to the view of the same
   * ID name.
   */
  public final MaterialButton btnDnsLookup;

  public final MaterialButton btnExportReport;

  public final MaterialButton btnHistory;

  public final MaterialButton btnPing;

  public final MaterialButton btnPortScan;

  public final MaterialButton btnPortTest;

  public final MaterialButton btnSslCheck;

  public final MaterialButton btnTraceRoute;

  public final MaterialButton btnWhois;

  /**
   * The nine edit-text fields listed here share the suffixes of the nine TextInputLayout fields
   * that follow, one per input.
   */
  public final TextInputEditText etDnsHost;

  public final TextInputEditText etPingHost;

  public final TextInputEditText etPortTestHost;

  /**
   * Although it carries a port, this field is a TextInputEditText like the host fields, so any
   * numeric parsing is left to whoever reads its text.
   */
  public final TextInputEditText etPortTestPort;

  public final TextInputEditText etScanHost;

  public final TextInputEditText etScanPorts;

  public final TextInputEditText etSslHost;

  public final TextInputEditText etTraceHost;

  public final TextInputEditText etWhoisHost;

  /**
   * The TextInputLayout wrappers are looked up on their own IDs, so each one must exist separately
   * from its edit text or bind fails.
   */
  public final TextInputLayout tilDnsHost;

  public final TextInputLayout tilPingHost;

  public final TextInputLayout tilPortTestHost;

  public final TextInputLayout tilPortTestPort;

  public final TextInputLayout tilScanHost;

  public final TextInputLayout tilScanPorts;

  public final TextInputLayout tilSslHost;

  public final TextInputLayout tilTraceHost;

  public final TextInputLayout tilWhoisHost;

  /**
   * With twenty-nine positional parameters, many of the same type, reordering the arguments in
   * bind still compiles but wires fields to the wrong views; this list and that call must change
   * together.
   */
  private NetworkToolsFragmentBinding(LinearLayout rootView,
      FrameLayout adContainer, MaterialButton btnDnsLookup,
      MaterialButton btnExportReport, MaterialButton btnHistory,
      MaterialButton btnPing, MaterialButton btnPortScan,
      MaterialButton btnPortTest, MaterialButton btnSslCheck,
      MaterialButton btnTraceRoute, MaterialButton btnWhois,
      TextInputEditText etDnsHost, TextInputEditText etPingHost,
      TextInputEditText etPortTestHost, TextInputEditText etPortTestPort,
      TextInputEditText etScanHost, TextInputEditText etScanPorts,
      TextInputEditText etSslHost, TextInputEditText etTraceHost,
      TextInputEditText etWhoisHost, TextInputLayout tilDnsHost,
      TextInputLayout tilPingHost, TextInputLayout tilPortTestHost,
      TextInputLayout tilPortTestPort, TextInputLayout tilScanHost,
      TextInputLayout tilScanPorts, TextInputLayout tilSslHost,
      TextInputLayout tilTraceHost, TextInputLayout tilWhoisHost) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnDnsLookup = btnDnsLookup;
    this.btnExportReport = btnExportReport;
    this.btnHistory = btnHistory;
    this.btnPing = btnPing;
    this.btnPortScan = btnPortScan;
    this.btnPortTest = btnPortTest;
    this.btnSslCheck = btnSslCheck;
    this.btnTraceRoute = btnTraceRoute;
    this.btnWhois = btnWhois;
    this.etDnsHost = etDnsHost;
    this.etPingHost = etPingHost;
    this.etPortTestHost = etPortTestHost;
    this.etPortTestPort = etPortTestPort;
    this.etScanHost = etScanHost;
    this.etScanPorts = etScanPorts;
    this.etSslHost = etSslHost;
    this.etTraceHost = etTraceHost;
    this.etWhoisHost = etWhoisHost;
    this.tilDnsHost = tilDnsHost;
    this.tilPingHost = tilPingHost;
    this.tilPortTestHost = tilPortTestHost;
    this.tilPortTestPort = tilPortTestPort;
    this.tilScanHost = tilScanHost;
    this.tilScanPorts = tilScanPorts;
    this.tilSslHost = tilSslHost;
    this.tilTraceHost = tilTraceHost;
    this.tilWhoisHost = tilWhoisHost;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworkToolsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached and then added explicitly, so the parent's layout params
    // apply in either case. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_network_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks below decides which ID is named when several are missing. The
   * adContainer is checked first, then the buttons, the edit texts and finally the layouts, each
   * group alphabetically.
   */
  public static NetworkToolsFragmentBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      // The lookup searches below rootView; if rootView is not a ViewGroup nothing can be found,
      // and this first check already fails.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // From here each block repeats the same pattern: assign id first, then look up, so that id
      // is correct at any break.
      id = R.id.btnDnsLookup;
      MaterialButton btnDnsLookup =
          ViewBindings.findChildViewById(rootView, id);
      if (btnDnsLookup == null) {
        break missingId;
      }

      id = R.id.btnExportReport;
      MaterialButton btnExportReport =
          ViewBindings.findChildViewById(rootView, id);
      if (btnExportReport == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnPing;
      MaterialButton btnPing = ViewBindings.findChildViewById(rootView, id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.btnPortScan;
      MaterialButton btnPortScan =
          ViewBindings.findChildViewById(rootView, id);
      if (btnPortScan == null) {
        break missingId;
      }

      id = R.id.btnPortTest;
      MaterialButton btnPortTest =
          ViewBindings.findChildViewById(rootView, id);
      if (btnPortTest == null) {
        break missingId;
      }

      id = R.id.btnSslCheck;
      MaterialButton btnSslCheck =
          ViewBindings.findChildViewById(rootView, id);
      if (btnSslCheck == null) {
        break missingId;
      }

      id = R.id.btnTraceRoute;
      MaterialButton btnTraceRoute =
          ViewBindings.findChildViewById(rootView, id);
      if (btnTraceRoute == null) {
        break missingId;
      }

      id = R.id.btnWhois;
      MaterialButton btnWhois = ViewBindings.findChildViewById(rootView, id);
      if (btnWhois == null) {
        break missingId;
      }

      // The edit-text group starts here; a missing etDnsHost is reported before any
      // TextInputLayout is even checked.
      id = R.id.etDnsHost;
      TextInputEditText etDnsHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etDnsHost == null) {
        break missingId;
      }

      id = R.id.etPingHost;
      TextInputEditText etPingHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etPingHost == null) {
        break missingId;
      }

      id = R.id.etPortTestHost;
      TextInputEditText etPortTestHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etPortTestHost == null) {
        break missingId;
      }

      id = R.id.etPortTestPort;
      TextInputEditText etPortTestPort =
          ViewBindings.findChildViewById(rootView, id);
      if (etPortTestPort == null) {
        break missingId;
      }

      id = R.id.etScanHost;
      TextInputEditText etScanHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etScanHost == null) {
        break missingId;
      }

      id = R.id.etScanPorts;
      TextInputEditText etScanPorts =
          ViewBindings.findChildViewById(rootView, id);
      if (etScanPorts == null) {
        break missingId;
      }

      id = R.id.etSslHost;
      TextInputEditText etSslHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etSslHost == null) {
        break missingId;
      }

      id = R.id.etTraceHost;
      TextInputEditText etTraceHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etTraceHost == null) {
        break missingId;
      }

      id = R.id.etWhoisHost;
      TextInputEditText etWhoisHost =
          ViewBindings.findChildViewById(rootView, id);
      if (etWhoisHost == null) {
        break missingId;
      }

      // The TextInputLayout group starts here and runs to the last required view, tilWhoisHost.
      id = R.id.tilDnsHost;
      TextInputLayout tilDnsHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilDnsHost == null) {
        break missingId;
      }

      id = R.id.tilPingHost;
      TextInputLayout tilPingHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilPingHost == null) {
        break missingId;
      }

      id = R.id.tilPortTestHost;
      TextInputLayout tilPortTestHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilPortTestHost == null) {
        break missingId;
      }

      id = R.id.tilPortTestPort;
      TextInputLayout tilPortTestPort =
          ViewBindings.findChildViewById(rootView, id);
      if (tilPortTestPort == null) {
        break missingId;
      }

      id = R.id.tilScanHost;
      TextInputLayout tilScanHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilScanHost == null) {
        break missingId;
      }

      id = R.id.tilScanPorts;
      TextInputLayout tilScanPorts =
          ViewBindings.findChildViewById(rootView, id);
      if (tilScanPorts == null) {
        break missingId;
      }

      id = R.id.tilSslHost;
      TextInputLayout tilSslHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilSslHost == null) {
        break missingId;
      }

      id = R.id.tilTraceHost;
      TextInputLayout tilTraceHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilTraceHost == null) {
        break missingId;
      }

      // If this final lookup fails, all twenty-seven earlier views were found, yet the result is
      // still an exception rather than a partial binding.
      id = R.id.tilWhoisHost;
      TextInputLayout tilWhoisHost =
          ViewBindings.findChildViewById(rootView, id);
      if (tilWhoisHost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; argument order
      // mirrors the constructor parameters exactly.
      return new NetworkToolsFragmentBinding((LinearLayout) rootView, adContainer, btnDnsLookup,
          btnExportReport, btnHistory, btnPing, btnPortScan, btnPortTest, btnSslCheck,
          btnTraceRoute, btnWhois, etDnsHost, etPingHost, etPortTestHost, etPortTestPort,
          etScanHost, etScanPorts, etSslHost, etTraceHost, etWhoisHost, tilDnsHost, tilPingHost,
          tilPortTestHost, tilPortTestPort, tilScanHost, tilScanPorts, tilSslHost, tilTraceHost,
          tilWhoisHost);
    }
    // The message uses the resource entry name rather than the raw integer; getResourceName throws
    // Resources.NotFoundException if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
