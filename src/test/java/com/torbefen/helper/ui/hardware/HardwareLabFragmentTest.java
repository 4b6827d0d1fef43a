/*
 * Robolectric tests for the hardware lab screen of MainActivity, driven by shadow sensors. Each
 * test registers its sensors on the shadow SensorManager before starting the activity, then opens
 * the screen from home. It clicks the interval buttons, pushes readings through send, and checks
 * what the screen and app produce: value text, threshold warning, chart summary, stored feature
 * status, clipboard copy, sampling status and the exported report files with their share intent.
 */
package com.torbefen.helper.ui.hardware;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardwareLabFragmentTest {
    /**
     * The same application object backs the sensor manager, the clipboard, the shared preferences
     * read by status and the started-activity record checked after export.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test adds its sensors to this manager through its shadow before calling startMain.
     */
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Creates a shadow sensor of the given type and registers it with the shadow manager,
     * returning it so later readings can be addressed to that sensor.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /** Sends one reading and lets the polling interval pass, so it reaches the screen. */
    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
        // After each event the main looper's clock moves on 100 ms, which is enough for the short
        // update interval to draw the reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the hardware lab status string from the "feature_status_prefs" file; it is null until
     * the screen has stored one.
     */
    private String status() {
        return app.getSharedPreferences("feature_status_prefs", Context.MODE_PRIVATE)
                .getString("feature_status_hardware_lab", null);
    }

    @Test
    public void liveValuesChartSummaryAndThresholdWarning() {
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = addSensor(Sensor.TYPE_GYROSCOPE);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_lab);
            // Starting the short update interval before any reading is what lets send's 100 ms
            // idle bring values onto the screen.
            a.findViewById(R.id.vibrateShort).performClick();
            idle();

            // The accelerometer magnitude here is sqrt(3² + 4² + 12²) = sqrt(169) = 13, which the
            // summary and snapshot below expect.
            send(accel, 3f, 4f, 12f);
            assertEquals("X: 3.00 Y: 4.00 Z: 12.00", text(a, R.id.accelValue));
            // A magnitude of 13 alone still counts as normal, and the stored status below is
            // "success".
            assertEquals(a.getString(R.string.threshold_normal), text(a, R.id.tvThresholdWarning));
            // The summary gets accelerometer magnitude 13.0, gyroscope magnitude 0.0 because no
            // gyroscope reading has arrived yet, and 1 after the first reading.
            assertEquals(a.getString(R.string.sensor_trend_summary, 13.0, 0.0, 1), text(a, R.id.tvChartSummary));
            assertEquals("success", status());

            send(gyro, 0f, 0f, 7f);
            assertEquals("X: 0.00 Y: 0.00 Z: 7.00", text(a, R.id.gyroValue));
            // A gyroscope magnitude of 7 switches the warning on, although the accelerometer value
            // did not change.
            assertEquals(a.getString(R.string.threshold_warning), text(a, R.id.tvThresholdWarning));
            // The third summary argument goes from 1 to 2 after the second reading, and the
            // gyroscope magnitude is now 7.0.
            assertEquals(a.getString(R.string.sensor_trend_summary, 13.0, 7.0, 2), text(a, R.id.tvChartSummary));
            assertEquals("warning", status());

            a.findViewById(R.id.btnCopyCurrentSnapshot).performClick();
            ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
            // Only the start of the clip is fixed. Both readings appear to two decimals with their
            // magnitudes, and the snapshot may have more text after them.
            assertTrue(copied, copied.startsWith("Accel 3.00, 4.00, 12.00 (|a| 13.00); Gyro 0.00, 0.00, 7.00 (|ω| 7.00)"));
        }
    }

    @Test
    public void intervalButtonsSetTheUpdateRateAndStopTheUpdates() {
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_lab);
            // Copying before any reading has arrived shows the sampling_no_data toast instead of
            // writing to the clipboard.
            a.findViewById(R.id.btnCopyCurrentSnapshot).performClick();
            assertEquals(a.getString(R.string.sampling_no_data), ShadowToast.getTextOfLatestToast());

            a.findViewById(R.id.vibrateShort).performClick();
            // The second click replaces the short interval with the long one before the first
            // reading is sent.
            a.findViewById(R.id.vibrateLong).performClick();
            idle();
            // The first reading still shows within 100 ms.
            send(accel, 1f, 0f, 0f);
            assertEquals("X: 1.00 Y: 0.00 Z: 0.00", text(a, R.id.accelValue));
            send(accel, 2f, 0f, 0f);
            send(accel, 3f, 0f, 0f);
            // The readings 2 and 3, with 200 ms of idling after them, have not reached the screen
            // yet under the long interval.
            assertEquals("X: 1.00 Y: 0.00 Z: 0.00", text(a, R.id.accelValue));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // After 300 more ms the screen shows 3.00, the newest reading, and skips 2.00.
            assertEquals("X: 3.00 Y: 0.00 Z: 0.00", text(a, R.id.accelValue));

            // The pattern button stops updates: a reading of 5 followed by a full second leaves
            // the display at 3.00.
            a.findViewById(R.id.vibratePattern).performClick();
            idle();
            send(accel, 5f, 0f, 0f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("X: 3.00 Y: 0.00 Z: 0.00", text(a, R.id.accelValue));
        }
    }

    @Test
    public void samplesAreRecordedKeptToFiveHundredAndExportedAsJsonAndText() throws Exception {
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        addSensor(Sensor.TYPE_GYROSCOPE);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_lab);
            // Exporting before any sample exists shows sampling_no_data.
            a.findViewById(R.id.btnExportSampling).performClick();
            assertEquals(a.getString(R.string.sampling_no_data), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.vibrateShort).performClick();
            idle();
            // This reading of 9 arrives before sampling starts, so it is not among the recorded
            // samples.
            send(accel, 9f, 0f, 0f);

            a.findViewById(R.id.btnStartSampling).performClick();
            // Sends 502 samples with X = 1 to 502 while recording. Only the newest 500 are kept,
            // so samples 1 and 2 are dropped.
            for (int i = 1; i <= 502; i++) send(accel, i, 0f, 0f);
            a.findViewById(R.id.btnStopSampling).performClick();
            // A reading after stopping is not recorded: the idle status still counts 500.
            send(accel, 1000f, 0f, 0f);
            assertEquals(a.getString(R.string.sampling_status_format,
                    a.getString(R.string.sampling_state_idle), 500), text(a, R.id.tvSamplingStatus));

            a.findViewById(R.id.btnExportSampling).performClick();
            idle();
            File[] files = new File(a.getCacheDir(), "reports").listFiles();
            // The export writes exactly two files to the reports cache folder. listFiles gives no
            // fixed order, so the JSON and text files are told apart by extension.
            assertEquals(2, files.length);
            File json = files[0].getName().endsWith(".json") ? files[0] : files[1];
            File txt = json == files[0] ? files[1] : files[0];
            JSONArray samples = new JSONArray(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
            assertEquals(500, samples.length());
            // The first kept sample is X = 3, since 502 - 500 = 2 samples were dropped from the
            // front.
            assertEquals(3.0, samples.getJSONObject(0).getDouble("accelX"), 0);
            // The last sample, X = 502 with Y and Z at 0, has magnitude 502.
            assertEquals(502.0, samples.getJSONObject(499).getDouble("accelMagnitude"), 0);
            String report = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
            assertTrue(report.contains(a.getString(R.string.hardware_report_records, 500)));
            // Entries in the text report are numbered from 1, so the last one is "#500 @ "
            // followed by its time.
            assertTrue(report.contains("#500 @ "));
            // The text report writes values to three decimals, with the accelerometer line
            // directly followed by the gyroscope line.
            assertTrue(report.contains("Accel X 502.000 Y 0.000 Z 0.000 |a| 502.000\nGyro X 0.000"));

            // Export wraps an ACTION_SEND_MULTIPLE intent in a chooser, sharing the JSON file
            // first and the text file second as file provider content URIs.
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.torbefen.helper.fileprovider/reports/" + json.getName(), uris.get(0).toString());
            assertEquals("content://com.torbefen.helper.fileprovider/reports/" + txt.getName(), uris.get(1).toString());
            // The read-permission flag lets the receiving app open those content URIs.
            assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals(a.getString(R.string.sampling_exported), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void missingAccelerometerAndGyroscopeStoreFailed() {
        // Only a light sensor exists, so the accelerometer and gyroscope rows have nothing to
        // show.
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_lab);
            a.findViewById(R.id.vibrateShort).performClick();
            idle();
            send(light, 250f);
            assertEquals(a.getString(R.string.sensor_not_available), text(a, R.id.accelValue));
            assertEquals(a.getString(R.string.sensor_not_available), text(a, R.id.gyroValue));
            // Light readings use one decimal and the "lx" unit.
            assertEquals("Light: 250.0 lx", text(a, R.id.lightValue));
            // Missing both motion sensors stores "failed" as the status.
            assertEquals("failed", status());
        }
    }
}
