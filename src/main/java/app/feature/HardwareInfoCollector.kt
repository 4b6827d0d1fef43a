/*
 * Gathers device facts on demand. Each public function queries one platform source, such as build
 * constants, /proc and sysfs files, system services or the sticky battery broadcast, and returns a
 * fresh map keyed by fixed English names. Labels and layout are left to the caller. The object
 * holds no state, so the functions can be called in any order and repeatedly. Yes/no answers go
 * through yesNo, which needs a Context for string resources. memoryInfo returns raw numbers and
 * booleans, while the other functions return preformatted strings.
 */
package app.feature

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import com.torbefen.helper.R
import java.io.File
import java.util.Locale

/**
 * Reads the hardware facts the hardware info screen shows, each section as a map from the
 * platform's own APIs. Values a device does not report are "-".
 */
object HardwareInfoCollector {

    /**
     * Only the kernel entry gets a fallback, because System.getProperty returns null for an unset
     * property; the Build fields are used as they are.
     */
    fun systemInfo(): Map<String, String> = mapOf(
        "AndroidVersion" to Build.VERSION.RELEASE,
        "ApiLevel" to Build.VERSION.SDK_INT.toString(),
        "SecurityPatch" to Build.VERSION.SECURITY_PATCH,
        "Brand" to Build.BRAND,
        "Model" to Build.MODEL,
        "Device" to Build.DEVICE,
        "Board" to Build.BOARD,
        "Kernel" to (System.getProperty("os.version") ?: "-"),
        "Fingerprint" to Build.FINGERPRINT
    )

    /**
     * Starts from runtime and build values, then merges in chip names parsed from /proc/cpuinfo.
     * Build.SOC_MODEL exists only from API level S, so older devices get the placeholder.
     */
    fun cpuInfo(): Map<String, String> {
        val info = mutableMapOf(
            "Cores" to Runtime.getRuntime().availableProcessors().toString(),
            "Architecture" to (Build.SUPPORTED_ABIS.firstOrNull() ?: "-"),
            "AbiList" to Build.SUPPORTED_ABIS.joinToString(", "),
            "SocModel" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL else "-"
        )
        // Older ARM kernels name the chip in "Processor", x86 ones in "model name"; the first of
        // each wins.
        runCatching {
            // Any read failure is swallowed by the surrounding runCatching, leaving only the four
            // build-based entries.
            File("/proc/cpuinfo").forEachLine { line ->
                val key = line.substringBefore(':').trim()
                // A line without a colon gets an empty value and is skipped below. For example,
                // "processor\t: 0" yields key "processor" and value "0", which matches neither
                // case-sensitive branch.
                val value = line.substringAfter(':', "").trim()
                if (value.isNotEmpty()) when (key) {
                    "Processor" -> info.putIfAbsent("Processor", value)
                    "model name" -> info.putIfAbsent("Model", value)
                }
            }
        }
        return info
    }

    /**
     * Values stay raw for the caller to format: byte counts as Long, usage as an Int percent,
     * lowMemory as Boolean. RAM comes from ActivityManager and storage from the data partition's
     * StatFs.
     */
    fun memoryInfo(ctx: Context): Map<String, Any> {
        val mem = ActivityManager.MemoryInfo()
        (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mem)
        val stat = StatFs(Environment.getDataDirectory().path)
        // Usage truncates toward zero. For example, total 8,000,000,000 and available
        // 2,000,000,000 give 6,000,000,000 × 100 / 8,000,000,000 = 75.
        return mapOf(
            "TotalRAM" to mem.totalMem,
            "AvailRAM" to mem.availMem,
            "RamUsage" to usagePercent(mem.totalMem, mem.availMem),
            "Threshold" to mem.threshold,
            "LowMemory" to mem.lowMemory,
            "TotalStorage" to stat.totalBytes,
            "AvailStorage" to stat.availableBytes,
            "StorageUsage" to usagePercent(stat.totalBytes, stat.availableBytes)
        )
    }

    /** The used share of total in whole percent; 0 when the total is unknown. */
    private fun usagePercent(total: Long, available: Long): Int =
        if (total > 0) ((total - available) * 100 / total).toInt() else 0

    /**
     * Resolution and density come from the default display's real metrics, while SizeDp and
     * FontScale come from the context's configuration. The result is an empty map when the default
     * display is unavailable.
     */
    fun displayInfo(ctx: Context): Map<String, String> {
        val display = (ctx.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(Display.DEFAULT_DISPLAY) ?: return emptyMap()
        val metrics = DisplayMetrics()
        // getRealMetrics is deprecated; the annotation only silences that warning for this one
        // call.
        @Suppress("DEPRECATION")
        display.getRealMetrics(metrics)
        val config = ctx.resources.configuration
        // Density shows both forms, e.g. "440 dpi (2.75x)". The refresh rate is rounded to whole
        // hertz, so 59.94 becomes "60 Hz", and Locale.US fixes the number format.
        return mapOf(
            "Resolution" to "${metrics.widthPixels} x ${metrics.heightPixels}",
            "Density" to "${metrics.densityDpi} dpi (${metrics.density}x)",
            "RefreshRate" to String.format(Locale.US, "%.0f Hz", display.refreshRate),
            "SizeDp" to "${config.screenWidthDp} x ${config.screenHeightDp} dp",
            "FontScale" to config.fontScale.toString()
        )
    }

    /**
     * Takes a single snapshot of the last battery broadcast; the map does not update afterwards.
     */
    fun batteryInfo(ctx: Context): Map<String, String> {
        // The battery broadcast is sticky: registering without a receiver returns the last one.
        val battery = ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return mapOf("Available" to "false")
        // Missing extras default to -1, which the Percent check rejects. Level 45 with scale 100
        // gives "45%", and level 3 with scale 4 gives 300 / 4 = "75%" by integer division.
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Status codes not listed here, including unknown, map to the placeholder.
        val status = when (battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "Full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"
            else -> "-"
        }
        // BATTERY_HEALTH_UNKNOWN and any other unlisted code fall to the placeholder.
        val health = when (battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            else -> "-"
        }
        // Int.MIN_VALUE marks a missing extra because small negative readings are real
        // temperatures. A reading of 315 becomes "31.5 °C".
        val temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)
        val voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
        return mapOf(
            "Available" to "true",
            "Percent" to if (level >= 0 && scale > 0) "${level * 100 / scale}%" else "-",
            "Status" to status,
            "Health" to health,
            // Reported in tenths of a degree Celsius and in millivolts.
            "Temperature" to if (temperature != Int.MIN_VALUE) String.format(Locale.US, "%.1f °C", temperature / 10f) else "-",
            "Voltage" to if (voltage >= 0) "$voltage mV" else "-"
        )
    }

    /**
     * Count includes every listed sensor, even several of one type, while each yes/no entry only
     * checks for a default sensor of that type.
     */
    fun sensorInfo(ctx: Context): Map<String, String> {
        val sm = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        fun has(type: Int) = yesNo(ctx, sm.getDefaultSensor(type) != null)
        return mapOf(
            "Count" to sm.getSensorList(Sensor.TYPE_ALL).size.toString(),
            "Accelerometer" to has(Sensor.TYPE_ACCELEROMETER),
            "Gyroscope" to has(Sensor.TYPE_GYROSCOPE),
            "Magnetometer" to has(Sensor.TYPE_MAGNETIC_FIELD),
            "Barometer" to has(Sensor.TYPE_PRESSURE),
            "Light" to has(Sensor.TYPE_LIGHT),
            "Proximity" to has(Sensor.TYPE_PROXIMITY)
        )
    }

    /**
     * Reads every camera's characteristics up front and derives all entries from that list. Any
     * exception in this block, e.g. a CameraAccessException, empties the whole result rather than
     * leaving it partial.
     */
    fun cameraInfo(ctx: Context): Map<String, String> {
        val cm = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return try {
            val cameras = cm.cameraIdList.map { cm.getCameraCharacteristics(it) }
            // Counts cameras with the given lens direction. A camera whose LENS_FACING is absent
            // matches none of the three, so Front, Back and External can add up to less than
            // Count.
            fun facing(lens: Int) = cameras.count { it.get(CameraCharacteristics.LENS_FACING) == lens }.toString()
            // The largest JPEG output of any camera, by pixel count.
            val maxPhoto = cameras.flatMap {
                // Cameras without a stream map or JPEG sizes add nothing. The pixel count is
                // multiplied as Long, so 4000 x 3000 (12,000,000) beats 4608 x 2592 (11,943,936).
                it.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(ImageFormat.JPEG)?.toList().orEmpty()
            }.maxByOrNull { it.width.toLong() * it.height }
            mapOf(
                "Count" to cameras.size.toString(),
                "Front" to facing(CameraCharacteristics.LENS_FACING_FRONT),
                "Back" to facing(CameraCharacteristics.LENS_FACING_BACK),
                "External" to facing(CameraCharacteristics.LENS_FACING_EXTERNAL),
                "FlashSupported" to yesNo(ctx, cameras.any { it.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true }),
                "MaxPhotoSize" to (maxPhoto?.let {
                    // 4000 x 3000 prints as "4000 x 3000 (12.0 MP)".
                    String.format(Locale.US, "%d x %d (%.1f MP)", it.width, it.height, it.width * it.height / 1_000_000f)
                } ?: "-")
            )
        } catch (e: Exception) {
            // The camera service is unreachable or refuses access: nothing is reported.
            emptyMap()
        }
    }

    /**
     * Describes only the active network; with none, the map is empty. The transports are checked
     * in order, so a network that reports both Wi-Fi and VPN shows as Wi-Fi.
     */
    fun networkInfo(ctx: Context): Map<String, String> {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return emptyMap()
        val caps = cm.getNetworkCapabilities(network)
        val type = when {
            caps == null -> "-"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
            else -> "-"
        }
        val link = cm.getLinkProperties(network)
        // Dns drops addresses without a host string and falls back when the joined text is empty;
        // Gateway is the gateway of the first default route.
        return mapOf(
            "Type" to type,
            "Interface" to (link?.interfaceName ?: "-"),
            "Dns" to (link?.dnsServers?.mapNotNull { it.hostAddress }?.joinToString(", ")?.ifEmpty { null } ?: "-"),
            "Gateway" to (link?.routes?.firstOrNull { it.isDefaultRoute }?.gateway?.hostAddress ?: "-")
        )
    }

    fun securityInfo(ctx: Context): Map<String, String> {
        val keyguard = ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val pm = ctx.packageManager
        // An absent setting counts as 0, i.e. off; any value other than 1 also reads as off.
        val adb = Settings.Global.getInt(ctx.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
        // SELinux publishes its mode in selinuxfs: 1 enforcing, 0 permissive.
        val selinux = when (runCatching { File("/sys/fs/selinux/enforce").readText().trim() }.getOrNull()) {
            "1" -> "Enforcing"
            "0" -> "Permissive"
            else -> "-"
        }
        // FaceAuth queries FEATURE_FACE only from API level Q, where that constant exists; earlier
        // versions get the placeholder.
        return mapOf(
            "SecureLock" to yesNo(ctx, keyguard.isDeviceSecure),
            "Fingerprint" to yesNo(ctx, pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)),
            "FaceAuth" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) yesNo(ctx, pm.hasSystemFeature(PackageManager.FEATURE_FACE)) else "-",
            "AdbEnabled" to yesNo(ctx, adb),
            "Selinux" to selinux
        )
    }

    /**
     * Returns the localized yes or no string, so these entries follow the app's locale, unlike
     * hard-coded texts such as the battery status.
     */
    private fun yesNo(ctx: Context, value: Boolean): String =
        ctx.getString(if (value) R.string.yes_text else R.string.no_text)
}
