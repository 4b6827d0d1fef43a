/*
 * Binds the camera screen's layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up seventeen child views by id and returns one object
 * holding them all. bind either fills every reference or throws, naming the first id it could not
 * find, so a caller never receives a partly filled binding. The root must be a FrameLayout,
 * because bind casts it to one. All references are final, so a binding describes one view tree for
 * its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torbefen.helper.R;
import com.torbefen.helper.widget.CameraGridOverlayView;
import com.google.android.material.button.MaterialButton;

/**
 * Fragment Camera
 */
public final class CameraFragmentBinding {
  /**
   * The outer view of the tree. It is taken from the view passed to bind rather than looked up by
   * id, and getRoot exposes it to callers that must add or return the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null once construction completes, because bind throws before
   * reaching the constructor when any lookup fails.
   */
  @NonNull
  public final MaterialButton btnBurstCapture;

  @NonNull
  public final MaterialButton btnCalibrateLevel;

  @NonNull
  public final MaterialButton btnCapturePhoto;

  @NonNull
  public final MaterialButton btnResolution;

  @NonNull
  public final MaterialButton btnRestartPreview;

  @NonNull
  public final MaterialButton btnSwitchCamera;

  @NonNull
  public final MaterialButton btnToggleGrid;

  @NonNull
  public final MaterialButton btnToggleTorch;

  /**
   * This is the app's own overlay type. The layout must declare this class or a subclass at this
   * id, or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final CameraGridOverlayView gridOverlay;

  @NonNull
  public final SeekBar seekExposure;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCameraCapability;

  @NonNull
  public final TextView tvCameraMetrics;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvExposureValue;

  @NonNull
  public final TextView tvLastCapture;

  @NonNull
  public final TextView tvLevelIndicator;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. It stores the
   * references and performs no checks of its own.
   */
  private CameraFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBurstCapture, @NonNull MaterialButton btnCalibrateLevel,
      @NonNull MaterialButton btnCapturePhoto, @NonNull MaterialButton btnResolution,
      @NonNull MaterialButton btnRestartPreview, @NonNull MaterialButton btnSwitchCamera,
      @NonNull MaterialButton btnToggleGrid, @NonNull MaterialButton btnToggleTorch,
      @NonNull CameraGridOverlayView gridOverlay, @NonNull SeekBar seekExposure,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvCameraCapability,
      @NonNull TextView tvCameraMetrics, @NonNull TextView tvCameraStatus,
      @NonNull TextView tvExposureValue, @NonNull TextView tvLastCapture,
      @NonNull TextView tvLevelIndicator) {
    this.rootView = rootView;
    this.btnBurstCapture = btnBurstCapture;
    this.btnCalibrateLevel = btnCalibrateLevel;
    this.btnCapturePhoto = btnCapturePhoto;
    this.btnResolution = btnResolution;
    this.btnRestartPreview = btnRestartPreview;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnToggleGrid = btnToggleGrid;
    this.btnToggleTorch = btnToggleTorch;
    this.gridOverlay = gridOverlay;
    this.seekExposure = seekExposure;
    this.surfaceView = surfaceView;
    this.tvCameraCapability = tvCameraCapability;
    this.tvCameraMetrics = tvCameraMetrics;
    this.tvCameraStatus = tvCameraStatus;
    this.tvExposureValue = tvExposureValue;
    this.tvLastCapture = tvLastCapture;
    this.tvLevelIndicator = tvLevelIndicator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters for the
    // root without attaching it yet. Attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a failed lookup throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup assigns id first and then searches below rootView; a null result breaks to the
    // error path. Checks run in field order, so only the first missing view is reported. For
    // example, if btnBurstCapture and btnCalibrateLevel are found but btnCapturePhoto is not, id
    // equals R.id.btnCapturePhoto at the break and the later ids are never searched.
    missingId: {
      id = R.id.btnBurstCapture;
      MaterialButton btnBurstCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnBurstCapture == null) {
        break missingId;
      }

      id = R.id.btnCalibrateLevel;
      MaterialButton btnCalibrateLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrateLevel == null) {
        break missingId;
      }

      id = R.id.btnCapturePhoto;
      MaterialButton btnCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePhoto == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      MaterialButton btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnRestartPreview;
      MaterialButton btnRestartPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartPreview == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      MaterialButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnToggleGrid;
      MaterialButton btnToggleGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGrid == null) {
        break missingId;
      }

      id = R.id.btnToggleTorch;
      MaterialButton btnToggleTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleTorch == null) {
        break missingId;
      }

      id = R.id.gridOverlay;
      CameraGridOverlayView gridOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.seekExposure;
      SeekBar seekExposure = ViewBindings.findChildViewById(rootView, id);
      if (seekExposure == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvCameraCapability;
      TextView tvCameraCapability = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCapability == null) {
        break missingId;
      }

      id = R.id.tvCameraMetrics;
      TextView tvCameraMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMetrics == null) {
        break missingId;
      }

      id = R.id.tvCameraStatus;
      TextView tvCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      id = R.id.tvExposureValue;
      TextView tvExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureValue == null) {
        break missingId;
      }

      id = R.id.tvLastCapture;
      TextView tvLastCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCapture == null) {
        break missingId;
      }

      id = R.id.tvLevelIndicator;
      TextView tvLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelIndicator == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a FrameLayout.
      return new CameraFragmentBinding((FrameLayout) rootView, btnBurstCapture, btnCalibrateLevel,
          btnCapturePhoto, btnResolution, btnRestartPreview, btnSwitchCamera, btnToggleGrid,
          btnToggleTorch, gridOverlay, seekExposure, surfaceView, tvCameraCapability,
          tvCameraMetrics, tvCameraStatus, tvExposureValue, tvLastCapture, tvLevelIndicator);
    }
    // Converts the numeric id into its resource name, so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
