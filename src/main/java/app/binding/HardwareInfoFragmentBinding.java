/*
 * Declares the data-binding form of the hardware info screen: an abstract ViewDataBinding holding
 * thirty-three final view references, each set once through its protected constructor by a
 * concrete subclass. inflate and inflateWithComponent give the layout id to
 * ViewDataBinding.inflateInternal, which builds the view tree and its binding object, and cast the
 * result to this type. Unlike the view-binding classes beside it, this class has no bind method
 * and does no lookups by itself. Its fields hold whatever views the subclass passes in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbefen.helper.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Fragment Hardware Info
 */
public abstract class HardwareInfoFragmentBinding extends ViewDataBinding {
  /**
   * All thirty-three fields are public and final, so callers read the views directly. The non-null
   * annotations state a promise, but the constructor does not check its arguments.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentBattery;

  @NonNull
  public final LinearLayout contentCamera;

  @NonNull
  public final LinearLayout contentDisplay;

  @NonNull
  public final LinearLayout contentNetwork;

  @NonNull
  public final LinearLayout contentSecurity;

  @NonNull
  public final LinearLayout contentSensors;

  @NonNull
  public final LinearLayout headerBattery;

  @NonNull
  public final LinearLayout headerCamera;

  @NonNull
  public final LinearLayout headerDisplay;

  @NonNull
  public final LinearLayout headerNetwork;

  @NonNull
  public final LinearLayout headerSecurity;

  @NonNull
  public final LinearLayout headerSensors;

  @NonNull
  public final LinearProgressIndicator pbRamUsage;

  @NonNull
  public final LinearProgressIndicator pbStorageUsage;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvCameraInfo;

  @NonNull
  public final TextView tvCpuInfo;

  @NonNull
  public final TextView tvDisplayInfo;

  @NonNull
  public final TextView tvMemoryExtra;

  @NonNull
  public final TextView tvNetworkInfo;

  @NonNull
  public final TextView tvQuickSummary;

  @NonNull
  public final TextView tvRamDetails;

  @NonNull
  public final TextView tvSecurityInfo;

  @NonNull
  public final TextView tvSensorInfo;

  @NonNull
  public final TextView tvStorageDetails;

  @NonNull
  public final TextView tvSystemInfo;

  @NonNull
  public final TextView tvToggleBattery;

  @NonNull
  public final TextView tvToggleCamera;

  @NonNull
  public final TextView tvToggleDisplay;

  @NonNull
  public final TextView tvToggleNetwork;

  @NonNull
  public final TextView tvToggleSecurity;

  @NonNull
  public final TextView tvToggleSensors;

  /**
   * The constructor is protected, so only subclasses create instances. _bindingComponent, _root
   * and _localFieldCount go straight to ViewDataBinding. Every later argument is stored in the
   * field of the same name, in parameter order. A subclass must match that order exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  protected HardwareInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout contentBattery, LinearLayout contentCamera,
      LinearLayout contentDisplay, LinearLayout contentNetwork, LinearLayout contentSecurity,
      LinearLayout contentSensors, LinearLayout headerBattery, LinearLayout headerCamera,
      LinearLayout headerDisplay, LinearLayout headerNetwork, LinearLayout headerSecurity,
      LinearLayout headerSensors, LinearProgressIndicator pbRamUsage,
      LinearProgressIndicator pbStorageUsage, TextView tvBatteryInfo, TextView tvCameraInfo,
      TextView tvCpuInfo, TextView tvDisplayInfo, TextView tvMemoryExtra, TextView tvNetworkInfo,
      TextView tvQuickSummary, TextView tvRamDetails, TextView tvSecurityInfo, TextView tvSensorInfo,
      TextView tvStorageDetails, TextView tvSystemInfo, TextView tvToggleBattery,
      TextView tvToggleCamera, TextView tvToggleDisplay, TextView tvToggleNetwork,
      TextView tvToggleSecurity, TextView tvToggleSensors) {
    // ViewDataBinding keeps the root view and component that later binding work relies on, so it
    // is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentBattery = contentBattery;
    this.contentCamera = contentCamera;
    this.contentDisplay = contentDisplay;
    this.contentNetwork = contentNetwork;
    this.contentSecurity = contentSecurity;
    this.contentSensors = contentSensors;
    this.headerBattery = headerBattery;
    this.headerCamera = headerCamera;
    this.headerDisplay = headerDisplay;
    this.headerNetwork = headerNetwork;
    this.headerSecurity = headerSecurity;
    this.headerSensors = headerSensors;
    this.pbRamUsage = pbRamUsage;
    this.pbStorageUsage = pbStorageUsage;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvCameraInfo = tvCameraInfo;
    this.tvCpuInfo = tvCpuInfo;
    this.tvDisplayInfo = tvDisplayInfo;
    this.tvMemoryExtra = tvMemoryExtra;
    this.tvNetworkInfo = tvNetworkInfo;
    this.tvQuickSummary = tvQuickSummary;
    this.tvRamDetails = tvRamDetails;
    this.tvSecurityInfo = tvSecurityInfo;
    this.tvSensorInfo = tvSensorInfo;
    this.tvStorageDetails = tvStorageDetails;
    this.tvSystemInfo = tvSystemInfo;
    this.tvToggleBattery = tvToggleBattery;
    this.tvToggleCamera = tvToggleCamera;
    this.tvToggleDisplay = tvToggleDisplay;
    this.tvToggleNetwork = tvToggleNetwork;
    this.tvToggleSecurity = tvToggleSecurity;
    this.tvToggleSensors = tvToggleSensors;
  }

  @NonNull
  public static HardwareInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this call is not used. inflate always passes null as the component to
    // inflateWithComponent.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, root, attachToRoot, null);
  }

  /**
   * Lets callers supply a binding component. The returned object is cast to this type, so
   * inflateInternal must produce a subclass of it for this layout id, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static HardwareInfoFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_hardware_info, so this is the only layout this class
    // inflates. root and attachToRoot are passed through unchanged.
    return (HardwareInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hardware_info, root,
        attachToRoot, component);
  }

}
