/*
 * Binds the hardware lab layout, rooted at a LinearLayout, to eighteen typed child views,
 * including two MiniLineChartView widgets and seven MaterialButtons. inflate builds the tree and
 * calls bind. bind looks up each view by id in field order and either returns a binding holding
 * all of them or throws, naming the first id it failed to find. The binding holds only references
 * and reads or writes no view state.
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
import androidx.viewbinding.ViewBindings;

import com.torbefen.helper.R;
import com.torbefen.helper.widget.MiniLineChartView;
import com.google.android.material.button.MaterialButton;

/**
 * Fragment Hardware Lab
 */
public final class HardwareLabFragmentBinding {
  /**
   * This field is named rootLayout, but it is simply the view passed to bind, cast to LinearLayout
   * and returned by getRoot. It is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView accelValue;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton btnCopyCurrentSnapshot;

  @NonNull
  public final MaterialButton btnExportSampling;

  @NonNull
  public final MaterialButton btnStartSampling;

  @NonNull
  public final MaterialButton btnStopSampling;

  /**
   * Both charts are the app's own view type. The layout must declare MiniLineChartView or a
   * subclass at these ids, or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MiniLineChartView chartAccel;

  @NonNull
  public final MiniLineChartView chartGyro;

  @NonNull
  public final TextView gyroValue;

  @NonNull
  public final TextView lightValue;

  @NonNull
  public final TextView magValue;

  @NonNull
  public final TextView pressureValue;

  @NonNull
  public final TextView tvChartSummary;

  @NonNull
  public final TextView tvSamplingStatus;

  @NonNull
  public final TextView tvThresholdWarning;

  @NonNull
  public final MaterialButton vibrateLong;

  @NonNull
  public final MaterialButton vibratePattern;

  @NonNull
  public final MaterialButton vibrateShort;

  /**
   * The constructor is private, so instances come only from bind, and every reference has passed
   * its null check first.
   */
  private HardwareLabFragmentBinding(@NonNull LinearLayout rootLayout, @NonNull TextView accelValue,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btnCopyCurrentSnapshot,
      @NonNull MaterialButton btnExportSampling, @NonNull MaterialButton btnStartSampling,
      @NonNull MaterialButton btnStopSampling, @NonNull MiniLineChartView chartAccel,
      @NonNull MiniLineChartView chartGyro, @NonNull TextView gyroValue,
      @NonNull TextView lightValue, @NonNull TextView magValue, @NonNull TextView pressureValue,
      @NonNull TextView tvChartSummary, @NonNull TextView tvSamplingStatus,
      @NonNull TextView tvThresholdWarning, @NonNull MaterialButton vibrateLong,
      @NonNull MaterialButton vibratePattern, @NonNull MaterialButton vibrateShort) {
    this.rootLayout = rootLayout;
    this.accelValue = accelValue;
    this.adContainer = adContainer;
    this.btnCopyCurrentSnapshot = btnCopyCurrentSnapshot;
    this.btnExportSampling = btnExportSampling;
    this.btnStartSampling = btnStartSampling;
    this.btnStopSampling = btnStopSampling;
    this.chartAccel = chartAccel;
    this.chartGyro = chartGyro;
    this.gyroValue = gyroValue;
    this.lightValue = lightValue;
    this.magValue = magValue;
    this.pressureValue = pressureValue;
    this.tvChartSummary = tvChartSummary;
    this.tvSamplingStatus = tvSamplingStatus;
    this.tvThresholdWarning = tvThresholdWarning;
    this.vibrateLong = vibrateLong;
    this.vibratePattern = vibratePattern;
    this.vibrateShort = vibrateShort;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HardwareLabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used here only to build layout parameters for the root. The root
    // is attached in the next step.
    View root = inflater.inflate(R.layout.fragment_hardware_lab, parent, false);
    // Calling addView on a null parent throws, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. If a lookup fails, the attached root
    // stays in parent.
    return bind(root);
  }

  @NonNull
  public static HardwareLabFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Its value at a break is what the exception reports.
    int id;
    // Eighteen lookups run in sequence, each setting id and then searching below rootView. For
    // example, if accelValue, adContainer and the four sampling buttons are found but chartAccel
    // is absent, the seventh lookup breaks with id equal to R.id.chartAccel, and chartGyro onward
    // are never searched.
    missingId: {
      id = R.id.accelValue;
      TextView accelValue = ViewBindings.findChildViewById(rootView, id);
      if (accelValue == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnCopyCurrentSnapshot;
      MaterialButton btnCopyCurrentSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCurrentSnapshot == null) {
        break missingId;
      }

      id = R.id.btnExportSampling;
      MaterialButton btnExportSampling = ViewBindings.findChildViewById(rootView, id);
      if (btnExportSampling == null) {
        break missingId;
      }

      id = R.id.btnStartSampling;
      MaterialButton btnStartSampling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSampling == null) {
        break missingId;
      }

      id = R.id.btnStopSampling;
      MaterialButton btnStopSampling = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSampling == null) {
        break missingId;
      }

      id = R.id.chartAccel;
      MiniLineChartView chartAccel = ViewBindings.findChildViewById(rootView, id);
      if (chartAccel == null) {
        break missingId;
      }

      id = R.id.chartGyro;
      MiniLineChartView chartGyro = ViewBindings.findChildViewById(rootView, id);
      if (chartGyro == null) {
        break missingId;
      }

      id = R.id.gyroValue;
      TextView gyroValue = ViewBindings.findChildViewById(rootView, id);
      if (gyroValue == null) {
        break missingId;
      }

      id = R.id.lightValue;
      TextView lightValue = ViewBindings.findChildViewById(rootView, id);
      if (lightValue == null) {
        break missingId;
      }

      id = R.id.magValue;
      TextView magValue = ViewBindings.findChildViewById(rootView, id);
      if (magValue == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      TextView pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.tvChartSummary;
      TextView tvChartSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvChartSummary == null) {
        break missingId;
      }

      id = R.id.tvSamplingStatus;
      TextView tvSamplingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingStatus == null) {
        break missingId;
      }

      id = R.id.tvThresholdWarning;
      TextView tvThresholdWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdWarning == null) {
        break missingId;
      }

      id = R.id.vibrateLong;
      MaterialButton vibrateLong = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLong == null) {
        break missingId;
      }

      id = R.id.vibratePattern;
      MaterialButton vibratePattern = ViewBindings.findChildViewById(rootView, id);
      if (vibratePattern == null) {
        break missingId;
      }

      id = R.id.vibrateShort;
      MaterialButton vibrateShort = ViewBindings.findChildViewById(rootView, id);
      if (vibrateShort == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The argument order must match the
      // constructor parameters, because several share the TextView or MaterialButton type and a
      // swap would compile yet bind the wrong view.
      return new HardwareLabFragmentBinding((LinearLayout) rootView, accelValue, adContainer,
          btnCopyCurrentSnapshot, btnExportSampling, btnStartSampling, btnStopSampling, chartAccel,
          chartGyro, gyroValue, lightValue, magValue, pressureValue, tvChartSummary, tvSamplingStatus,
          tvThresholdWarning, vibrateLong, vibratePattern, vibrateShort);
    }
    // getResourceName maps the int id back to its declared name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
