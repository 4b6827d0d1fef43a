/*
 * Tests the hardware info page. Battery data comes from a sticky ACTION_BATTERY_CHANGED broadcast;
 * sensors, cameras, memory and storage come from Robolectric shadows. Each section's text is split
 * into lines for checking. Each section folds from its own header without affecting the others.
 */
package com.torbefen.helper.ui.hardware;

import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class HardwareInfoFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only facing and flash are set; the page's camera lines count cameras by facing and report
     * flash.
     */
    private void addCamera(String id, int facing, boolean flash) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, chars);
    }

    private static List<String> lines(MainActivity a, int id) {
        // Splitting on newlines lets tests check single lines of a section by index.
        return List.of(((TextView) a.findViewById(id)).getText().toString().split("\n"));
    }

    @Test
    public void sectionsShowBatterySensorsAndCameraAndFoldFromTheirHeaders() {
        // Sent sticky, so the page can read it on opening. Level 40 of scale 50 gives 80%, and the
        // temperature of 312 in tenths of a degree gives 31.2 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_info);

            List<String> battery = lines(a, R.id.tvBatteryInfo);
            assertEquals("Level: 80%", battery.get(0));
            assertEquals("Status: Charging", battery.get(1));
            assertEquals("Temperature: 31.2 °C", battery.get(3));
            assertEquals("Voltage: 4100 mV", battery.get(4));
            assertTrue(lines(a, R.id.tvQuickSummary).get(0).contains("Battery 80%"));
            List<String> sensors = lines(a, R.id.tvSensorInfo);
            // Two sensors were added; no gyroscope was, hence "No".
            assertEquals("Sensors: 2", sensors.get(0));
            assertEquals("Accelerometer: Yes", sensors.get(1));
            assertEquals("Gyroscope: No", sensors.get(2));
            List<String> camera = lines(a, R.id.tvCameraInfo);
            assertEquals("Cameras: 1", camera.get(0));
            assertEquals("Flash: Yes", camera.get(4));

            TextView toggle = a.findViewById(R.id.tvToggleBattery);
            assertEquals("Collapse", toggle.getText().toString());
            // Folding the battery section hides only its content; the sensors section stays
            // visible.
            a.findViewById(R.id.headerBattery).performClick();
            assertEquals(View.GONE, a.findViewById(R.id.contentBattery).getVisibility());
            assertEquals("Expand", toggle.getText().toString());
            assertEquals(View.VISIBLE, a.findViewById(R.id.contentSensors).getVisibility());
            a.findViewById(R.id.headerBattery).performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.contentBattery).getVisibility());
            assertEquals("Collapse", toggle.getText().toString());
        }
    }

    @Test
    public void usagePercentagesAndCameraFacingCountsComeFromTheShadows() {
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // Used memory is total minus available, 6 of 8 GB, which gives the 75% the bar shows.
        mem.totalMem = 8_000_000_000L;
        mem.availMem = 2_000_000_000L;
        mem.threshold = 500_000_000L;
        mem.lowMemory = true;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        // 1000 blocks with 400 free and 350 available. The expected 65% is (1000 - 350) / 1000, so
        // the page counts available blocks, not free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 350);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, false);
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK, false);
        addCamera("2", CameraCharacteristics.LENS_FACING_FRONT, false);
        addCamera("3", CameraCharacteristics.LENS_FACING_EXTERNAL, false);
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.hardware_info);

            assertEquals(75, ((LinearProgressIndicator) a.findViewById(R.id.pbRamUsage)).getProgress());
            assertEquals(a.getString(R.string.ram_details_format, Formatter.formatFileSize(a, 8_000_000_000L),
                    Formatter.formatFileSize(a, 2_000_000_000L), 75), lines(a, R.id.tvRamDetails).get(0));
            // lowMemory is true here, so the threshold line ends in "Yes".
            assertEquals(a.getString(R.string.hardware_memory_threshold, Formatter.formatFileSize(a, 500_000_000L),
                    "Yes"), lines(a, R.id.tvMemoryExtra).get(0));
            assertEquals(65, ((LinearProgressIndicator) a.findViewById(R.id.pbStorageUsage)).getProgress());
            // Two back cameras, one front and one external; none has a flash, so the flash line
            // reads "No".
            assertEquals(List.of("Cameras: 4", "Front: 1", "Back: 2", "External: 1", "Flash: No"),
                    lines(a, R.id.tvCameraInfo).subList(0, 5));
            // No battery broadcast is sent in this test, so the battery section shows the
            // not-available text.
            assertEquals(a.getString(R.string.feature_not_available), lines(a, R.id.tvBatteryInfo).get(0));
        }
    }
}
