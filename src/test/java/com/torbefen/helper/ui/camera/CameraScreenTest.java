/*
 * Drives the camera screen of the main activity under Robolectric, with cameras registered through
 * CameraManager's shadow. Each camera reports three JPEG sizes, exposure compensation -6..6 in 1/3
 * EV steps, one focal length, a 90° sensor and a 4000×3000 active array. RecordingSession replaces
 * the capture session so that each single capture and each repeating preview request lands in a
 * static list, and tests read the newest entry to check the exposure and focus fields the screen
 * set. Each test calls addCamera before openCamera, because the screen's labels already hold the
 * camera's values right after it opens. surfaceCreated blocks until a new preview request appears,
 * which is how a test knows the session is running.
 */
package com.torbefen.helper.ui.camera;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraScreenTest.RecordingSession.class)
public class CameraScreenTest {
    /** The HAL format JPEG streams are listed under (ImageFormat.JPEG maps to it). */
    private static final int BLOB = 0x21;

    /** A capture session that keeps the requests the screen sends: single captures and previews. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class RecordingSession extends ShadowCameraCaptureSessionImpl {
        /**
         * Static, so that session objects the camera framework creates, which the test never
         * holds, still report here. Copy-on-write lists let the test poll them with idleUntil
         * while another thread may be adding. The lists outlive a test, so openCamera empties
         * them.
         */
        static final List<CaptureRequest> captures = new CopyOnWriteArrayList<>();
        static final List<CaptureRequest> previews = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // Records the request and returns a fixed sequence id of 1. The callback is never
            // invoked, so the screen sees no capture results, only its request kept.
            captures.add(request);
            return 1;
        }

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                Handler handler) {
            // One entry per call, so every preview start or restart grows this list;
            // surfaceCreated and the restart check both count on that growth.
            previews.add(request);
            return 1;
        }
    }

    /** A preview whose surface exists already, as on a device once the screen is drawn. */
    @Implements(SurfaceView.class)
    public static class DrawnSurfaceView extends ShadowSurfaceView {
        /**
         * An ImageReader supplies a real Surface object for the holder to return, so code asking
         * the holder for its surface gets a non-null one without anything being drawn.
         */
        private final Surface surface = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1).getSurface();
        /**
         * Only getSurface is overridden; the rest, including the registered callbacks, behaves as
         * the shadow's fake holder.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            // Every SurfaceView in a test using this shadow hands out this holder, so the preview
            // looks drawn from the start, before any surfaceCreated callback is sent.
            return holder;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Adds a camera as the device reports it: facing, flash, JPEG sizes, exposure -6..6 at 1/3. */
    private void addCamera(String id, int facing, boolean flash) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(c);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // The sizes are listed out of order, yet the screen starts at 4000 × 3000 and steps down
        // through 1920 × 1080 and 1280 × 720, so it orders them by size itself.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder()
                        .addOutputSize(BLOB, new Size(1280, 720))
                        .addOutputSize(BLOB, new Size(4000, 3000))
                        .addOutputSize(BLOB, new Size(1920, 1080))
                        .build());
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        // The exposure bar and its label are derived from these two values: the range gives the
        // bar's span in steps, and the step gives the EV per step.
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.2f});
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // Allows one autofocus region, the one the tap-focus test reads back from
        // CONTROL_AF_REGIONS.
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        // Each call adds one camera under its id, so two calls give the screen a second camera to
        // switch to.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, c);
    }

    /** Starts the app with the camera permission granted or not, and opens the screen from home. */
    private ActivityController<MainActivity> openCamera(boolean granted) {
        // Emptied first, because the lists are static and would otherwise still hold the previous
        // test's requests, throwing off index 0 and the size counts.
        RecordingSession.captures.clear();
        RecordingSession.previews.clear();
        // Set before startMain so the screen's check on opening already sees it; when denied, the
        // screen asks for CAMERA, and the permission tests answer that request.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> c = startMain();
        openFromHome(c.get(), R.string.camera);
        return c;
    }

    private static String text(MainActivity a, int id) {
        // Buttons are TextViews too, so this reads button labels as well.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Tells the preview's callbacks that its surface was created, as a device does; waits for the preview. */
    private static void surfaceCreated(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Taken before the callbacks fire, so the wait ends only on a preview sent after this
        // surface appeared, not on one left from an earlier open.
        int sent = RecordingSession.previews.size();
        // Every registered callback is told, as the platform would do; this is how the screen
        // learns it may open the camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        idleUntil(() -> RecordingSession.previews.size() > sent);
    }

    private static Set<Thread> cameraThreads() {
        Set<Thread> threads = new HashSet<>();
        // Scans all live threads for the name Camera2; tests diff the sets before and after an
        // open to isolate the thread that open started.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("Camera2")) threads.add(t);
        return threads;
    }

    @Test
    public void grantedShowsBackCameraLargestSizeAndExposure() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            assertEquals("Testing camera 0 (back)", text(a, R.id.tvCameraStatus));
            assertEquals("4000 × 3000", text(a, R.id.btnResolution));
            assertEquals("Flash: Yes · Focal length: 4.2mm · Capture: 4000x3000",
                    text(a, R.id.tvCameraCapability));
            // The bar spans the range in steps, max 6 - (-6) = 12; progress 6 is compensation 0,
            // shown as 0 × 1/3 = 0.0 EV.
            assertEquals("Exposure: 0.0 EV", text(a, R.id.tvExposureValue));
            SeekBar seek = a.findViewById(R.id.seekExposure);
            assertEquals(12, seek.getMax());
            assertEquals(6, seek.getProgress());
        }
    }

    @Test
    public void previewOnACameraWithoutFlashRunsAndSaysSo() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, false);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler also receives exceptions thrown on background threads, so a crash
        // while opening is collected instead of being lost. The previous handler is restored in
        // finally for later tests.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            // The surface appears as on a device; the camera opens and its session is configured.
            surfaceCreated(a.findViewById(R.id.surfaceView));
            // The torch label turns to this text after the camera opens and reports no flash, so
            // it marks the open as finished.
            idleUntil(() -> "Flash not supported".equals(text(a, R.id.btnToggleTorch)));
            assertEquals("Flash not supported", text(a, R.id.btnToggleTorch));
            // An empty list means no thread failed while a camera without flash was opened.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void cameraClosesWithTheSurfaceAndOpensAgainWithIt() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, false);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            SurfaceView surface = a.findViewById(R.id.surfaceView);
            // Threads alive before the surface exists; after surfaceCreated the difference is the
            // thread that opening started, and exactly one is expected.
            Set<Thread> opened = cameraThreads();
            surfaceCreated(surface);
            Set<Thread> first = cameraThreads();
            first.removeAll(opened);
            assertEquals(1, first.size());

            // The app goes to the background and comes back: the surface goes and comes again.
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
            // Only surfaceDestroyed is sent; the torch label drops back to Torch off at once,
            // without idling.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
            assertEquals("Torch off", text(a, R.id.btnToggleTorch));
            surfaceCreated(surface);
            // After the surface returns, the first open's thread has to end: reopening must not
            // leave the old camera thread running.
            idleUntil(() -> first.stream().noneMatch(Thread::isAlive));
            assertTrue(first.stream().noneMatch(Thread::isAlive));
            assertEquals("Flash not supported", text(a, R.id.btnToggleTorch));
        }
    }

    @Test
    public void stillsAndNewPreviewsKeepTheChosenExposureAndTapFocusFollowsTheSensor() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            SurfaceView surface = a.findViewById(R.id.surfaceView);
            surfaceCreated(surface);
            SeekBar seek = a.findViewById(R.id.seekExposure);
            for (int i = 0; i < 3; i++) seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);

            a.findViewById(R.id.btnCapturePhoto).performClick();
            // The still request carries compensation in steps, 3 after three nudges right, not the
            // 1.0 EV the label shows.
            assertEquals(Integer.valueOf(3),
                    RecordingSession.captures.get(0).get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));

            // A restart sends a fresh repeating request, and the newest one has to keep +3 rather
            // than fall back to 0.
            int sent = RecordingSession.previews.size();
            a.findViewById(R.id.btnRestartPreview).performClick();
            idleUntil(() -> RecordingSession.previews.size() > sent);
            List<CaptureRequest> previews = RecordingSession.previews;
            assertEquals(Integer.valueOf(3),
                    previews.get(previews.size() - 1).get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));

            // In portrait, with the sensor turned 90°, the view's top right is the sensor's top left.
            surface.layout(0, 0, 1000, 2000);
            // With the view laid out at 1000×2000, the tap at (900, 200) sits 0.9 across and 0.1
            // down.
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900, 200, 0));
            // Tap focus goes out through capture, so it is the newest single capture, after the
            // still taken above.
            CaptureRequest focus = RecordingSession.captures.get(RecordingSession.captures.size() - 1);
            MeteringRectangle region = focus.get(CaptureRequest.CONTROL_AF_REGIONS)[0];
            // Turned 90°, 0.1 down the view becomes 0.1 across the 4000-wide array (x 400), and
            // 0.1 in from the right becomes 0.1 down the 3000-high array (y 300). The region is
            // 240 square around that point: 400 ± 120 by 300 ± 120.
            assertEquals(new Rect(280, 180, 520, 420), region.getRect());
        }
    }

    @Test
    public void resolutionCyclesFromTheLargestAndWrapsRestartingThePreview() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            View button = a.findViewById(R.id.btnResolution);
            // Each click moves to the next smaller size and wraps after 1280 × 720; idle lets the
            // restart run and post its toast.
            button.performClick();
            idle();
            assertEquals("1920 × 1080", text(a, R.id.btnResolution));
            assertEquals("Preview restarted", ShadowToast.getTextOfLatestToast());
            button.performClick();
            assertEquals("1280 × 720", text(a, R.id.btnResolution));
            button.performClick();
            idle();
            assertEquals("4000 × 3000", text(a, R.id.btnResolution));
        }
    }

    @Test
    public void exposureSeekShowsCompensationInSteps() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            SeekBar seek = a.findViewById(R.id.seekExposure);
            // The user nudges the bar three steps up, then four down: +1/3 EV each.
            for (int i = 0; i < 3; i++) seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            // Three steps right give +3 × 1/3 = 1.0 EV.
            assertEquals("Exposure: 1.0 EV", text(a, R.id.tvExposureValue));
            for (int i = 0; i < 4; i++) seek.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            // Four steps back leave -1 step, -0.333 EV, shown to one decimal as -0.3.
            assertEquals("Exposure: -0.3 EV", text(a, R.id.tvExposureValue));
        }
    }

    @Test
    public void gridTogglesAndSwitchWithOneCameraSaysSo() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            View grid = a.findViewById(R.id.gridOverlay);
            // The grid starts visible, so the first click hides it and relabels the button.
            a.findViewById(R.id.btnToggleGrid).performClick();
            assertEquals(View.GONE, grid.getVisibility());
            assertEquals("Show grid", text(a, R.id.btnToggleGrid));
            a.findViewById(R.id.btnToggleGrid).performClick();
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals("Hide grid", text(a, R.id.btnToggleGrid));

            // With one camera registered there is nothing to switch to, so only a toast follows.
            a.findViewById(R.id.btnSwitchCamera).performClick();
            idle();
            assertEquals("No other camera to switch to", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void torchFollowsTheFlashOfTheCurrentCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, false);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
            a.findViewById(R.id.btnToggleTorch).performClick();
            assertEquals("Torch on", text(a, R.id.btnToggleTorch));
            // The manager's shadow keeps the torch mode per camera id, so this confirms the screen
            // switched the torch on for camera 0.
            assertTrue(shadowOf(manager).getTorchMode("0"));

            a.findViewById(R.id.btnSwitchCamera).performClick();
            idle();
            assertEquals("Testing camera 1 (front)", text(a, R.id.tvCameraStatus));
            // Camera 1 was added without flash, so the torch is refused there even though it was
            // on for camera 0.
            a.findViewById(R.id.btnToggleTorch).performClick();
            idle();
            assertEquals("Flash not supported", text(a, R.id.btnToggleTorch));
        }
    }

    @Test
    public void refusedPermissionShowsToast() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(false)) {
            MainActivity a = c.get();
            // The permission was denied at openCamera, so the screen has asked for CAMERA; the
            // test answers that request with a denial.
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            idle();
            assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast());
            // An empty status shows that no camera was set up after the refusal.
            assertEquals("", text(a, R.id.tvCameraStatus));
        }
    }

    @Test
    @Config(shadows = DrawnSurfaceView.class)
    public void grantedAtThePromptSetsUpAndOpensTheCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, false);
        try (ActivityController<MainActivity> c = openCamera(false)) {
            MainActivity a = c.get();
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            // The grant is recorded on the app before the answer is delivered, so a permission
            // check made while handling it also finds CAMERA granted.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            idle();
            assertEquals("Testing camera 0 (front)", text(a, R.id.tvCameraStatus));
            // The surface was drawn while the prompt was up, so the camera opens on the answer.
            idleUntil(() -> "Flash not supported".equals(text(a, R.id.btnToggleTorch)));
            assertEquals("Flash not supported", text(a, R.id.btnToggleTorch));
        }
    }

    @Test
    public void levelWithinTwoDegreesOfCalibratedZeroShowsLevelElseTheAngle() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sm);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before the screen opens, so the screen finds an accelerometer and registers a
        // listener that sendSensorEventToListeners reaches.
        sensors.addSensor(accel);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = openCamera(true)) {
            MainActivity a = c.get();
            // Tilted by atan2(1, 9.75) = 5.86°, then calibrated there as zero.
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accel, new float[] {1f, 0f, 9.75f}).build());
            a.findViewById(R.id.btnCalibrateLevel).performClick();
            idle();
            assertEquals("Level calibrated", ShadowToast.getTextOfLatestToast());

            // 7.02° is 1.16° from the zero: level.
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accel, new float[] {1.2f, 0f, 9.75f}).build());
            // The label shows the offset from the calibrated zero, 7.02 - 5.86 = 1.16, rounded to
            // 1.2.
            assertEquals("Level (1.2°)", text(a, R.id.tvLevelIndicator));

            // Flat (0°) is 5.86° below the zero: the angle.
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accel, new float[] {0f, 0f, 9.8f}).build());
            // 0 - 5.86 = -5.86, shown as -5.9 and labelled as a tilt rather than level.
            assertEquals("Tilt -5.9°", text(a, R.id.tvLevelIndicator));
        }
    }
}
