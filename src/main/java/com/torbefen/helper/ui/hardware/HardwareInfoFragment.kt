/*
 * Builds a device-details screen. On view creation it wires six collapsible sections, then pulls
 * maps from HardwareInfoCollector and formats each group into localized text, progress bars and
 * size strings. Last, it asks NativeAdLoader to show an ad in a container. The view binding is the
 * only shared state: it is set in onCreateView, read by every other method and cleared in
 * onDestroyView, so those helpers may only run while the view exists. Most entries fall back to
 * "-" when absent, but the memory map's numeric entries are cast and must be present.
 */
package com.torbefen.helper.ui.hardware

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.HardwareInfoFragmentBinding
import com.torbefen.helper.R
import app.feature.HardwareInfoCollector
import app.feature.NativeAdLoader

class HardwareInfoFragment : Fragment() {
    /**
     * Backing field for the binding, non-null only from onCreateView until onDestroyView.
     */
    private var _binding: HardwareInfoFragmentBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HardwareInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toggles are wired before the text is filled in, and each label starts from the section's
        // visibility as inflated from the layout.
        setupToggles()
        populateInfo()
        NativeAdLoader.INSTANCE.showAdIn(binding.adContainer)
    }

    private fun setupToggles() {
        // Local helper shared by all six sections: header is the click target, content is shown or
        // hidden, and toggle shows the matching collapse or expand label.
        fun setupSection(header: View, content: View, toggle: TextView) {
            // The first label matches the starting visibility, so a section inflated as GONE reads
            // as expandable.
            toggle.text = getString(
                if (content.visibility == View.VISIBLE) R.string.collapse_section else R.string.expand_section
            )
            header.setOnClickListener {
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so a
                // click on such a section always makes it VISIBLE.
                val expand = content.visibility != View.VISIBLE
                // Collapsing uses GONE rather than INVISIBLE, so a hidden section frees its layout
                // space.
                content.visibility = if (expand) View.VISIBLE else View.GONE
                toggle.text = getString(if (expand) R.string.collapse_section else R.string.expand_section)
            }
        }
        setupSection(binding.headerDisplay, binding.contentDisplay, binding.tvToggleDisplay)
        setupSection(binding.headerBattery, binding.contentBattery, binding.tvToggleBattery)
        setupSection(binding.headerSensors, binding.contentSensors, binding.tvToggleSensors)
        setupSection(binding.headerCamera, binding.contentCamera, binding.tvToggleCamera)
        setupSection(binding.headerNetwork, binding.contentNetwork, binding.tvToggleNetwork)
        setupSection(binding.headerSecurity, binding.contentSecurity, binding.tvToggleSecurity)
    }

    /**
     * Fetches every info map up front, then writes each block; each block is a list of formatted
     * lines, one per key, joined with newlines.
     */
    private fun populateInfo() {
        // Called from onViewCreated, where the fragment is attached, so requireContext does not
        // throw here.
        val ctx = requireContext()
        val systemInfo = HardwareInfoCollector.systemInfo()
        val cpuInfo = HardwareInfoCollector.cpuInfo()
        val memoryInfo = HardwareInfoCollector.memoryInfo(ctx)
        val displayInfo = HardwareInfoCollector.displayInfo(ctx)
        val batteryInfo = HardwareInfoCollector.batteryInfo(ctx)
        val sensorInfo = HardwareInfoCollector.sensorInfo(ctx)
        val cameraInfo = HardwareInfoCollector.cameraInfo(ctx)
        val networkInfo = HardwareInfoCollector.networkInfo(ctx)
        val securityInfo = HardwareInfoCollector.securityInfo(ctx)

        // The summary repeats three values that also appear in their own sections; each missing
        // key shows "-".
        binding.tvQuickSummary.text = getString(
            R.string.hardware_quick_summary,
            systemInfo["AndroidVersion"] ?: "-",
            batteryInfo["Percent"] ?: "-",
            networkInfo["Type"] ?: "-"
        )

        // The fingerprint is cut to its first 56 characters, so an 80-character value shows only
        // 56, and shorter values pass through unchanged.
        binding.tvSystemInfo.text = listOf(
            getString(R.string.hardware_system_android, systemInfo["AndroidVersion"] ?: "-"),
            getString(R.string.hardware_system_api, systemInfo["ApiLevel"] ?: "-"),
            getString(R.string.hardware_system_patch, systemInfo["SecurityPatch"] ?: "-"),
            getString(R.string.hardware_system_brand, systemInfo["Brand"] ?: "-"),
            getString(R.string.hardware_system_model, systemInfo["Model"] ?: "-"),
            getString(R.string.hardware_system_device, systemInfo["Device"] ?: "-"),
            getString(R.string.hardware_system_board, systemInfo["Board"] ?: "-"),
            getString(R.string.hardware_system_kernel, systemInfo["Kernel"] ?: "-"),
            getString(R.string.hardware_system_fingerprint, (systemInfo["Fingerprint"] ?: "-").take(56)),
        ).joinToString("\n")

        // The first non-null of Processor, then Model, is shown, and "-" appears only when both
        // are missing.
        val processor = cpuInfo["Processor"] ?: cpuInfo["Model"] ?: "-"
        binding.tvCpuInfo.text = listOf(
            getString(R.string.cpu_processor_format, processor),
            getString(R.string.cpu_cores_format, cpuInfo["Cores"] ?: "-"),
            getString(R.string.cpu_abi_format, cpuInfo["Architecture"] ?: "-"),
            getString(R.string.hardware_cpu_abi_list, cpuInfo["AbiList"] ?: "-"),
            getString(R.string.hardware_cpu_soc, cpuInfo["SocModel"] ?: "-"),
        ).joinToString("\n")

        // RAM with progress bar and details
        val totalRam = memoryInfo["TotalRAM"] as Long
        // Unlike the other maps, memory entries are cast with no fallback: a missing key or a
        // value of another type throws, so memoryInfo must supply TotalRAM, AvailRAM and RamUsage
        // as Long, Long and Int.
        val availRam = memoryInfo["AvailRAM"] as Long
        val usage = memoryInfo["RamUsage"] as Int
        // The same Int drives the bar and the last argument of the details string, so the bar and
        // the text always agree.
        binding.pbRamUsage.progress = usage
        binding.tvRamDetails.text = getString(
            R.string.ram_details_format,
            Formatter.formatFileSize(ctx, totalRam),
            Formatter.formatFileSize(ctx, availRam),
            usage
        )

        // Memory extra
        val threshold = memoryInfo["Threshold"] as Long
        // The Boolean only selects the localized yes or no word, which is then passed as a format
        // argument to the threshold line.
        val lowMemory = memoryInfo["LowMemory"] as Boolean
        binding.tvMemoryExtra.text = getString(
            R.string.hardware_memory_threshold,
            Formatter.formatFileSize(ctx, threshold),
            getString(if (lowMemory) R.string.yes_text else R.string.no_text)
        )

        // Storage with progress bar
        val totalStorage = memoryInfo["TotalStorage"] as Long
        val availStorage = memoryInfo["AvailStorage"] as Long
        // Storage follows the RAM pattern: byte counts go through formatFileSize to become
        // localized size strings, and the Int usage feeds both the bar and the text.
        val storageUsage = memoryInfo["StorageUsage"] as Int
        binding.pbStorageUsage.progress = storageUsage
        binding.tvStorageDetails.text = getString(
            R.string.storage_details_format,
            Formatter.formatFileSize(ctx, totalStorage),
            Formatter.formatFileSize(ctx, availStorage),
            storageUsage
        )

        // Display
        binding.tvDisplayInfo.text = listOf(
            getString(R.string.screen_res_format, displayInfo["Resolution"] ?: "-"),
            getString(R.string.screen_density_format, displayInfo["Density"] ?: "-"),
            getString(R.string.screen_refresh_format, displayInfo["RefreshRate"] ?: "-"),
            getString(R.string.hardware_display_size_dp, displayInfo["SizeDp"] ?: "-"),
            getString(R.string.hardware_display_font_scale, displayInfo["FontScale"] ?: "-"),
        ).joinToString("\n")

        // Battery
        binding.tvBatteryInfo.text = if (batteryInfo["Available"] == "true") {
            // Details appear only when Available equals the string "true". A missing key or any
            // other value, such as "false", shows the not-available message instead.
            listOf(
                getString(R.string.hardware_battery_percent, batteryInfo["Percent"] ?: "-"),
                getString(R.string.hardware_battery_status, batteryInfo["Status"] ?: "-"),
                getString(R.string.hardware_battery_health, batteryInfo["Health"] ?: "-"),
                getString(R.string.hardware_battery_temp, batteryInfo["Temperature"] ?: "-"),
                getString(R.string.hardware_battery_voltage, batteryInfo["Voltage"] ?: "-"),
            ).joinToString("\n")
        } else {
            getString(R.string.feature_not_available)
        }

        // Sensors
        binding.tvSensorInfo.text = listOf(
            getString(R.string.hardware_sensor_count, sensorInfo["Count"] ?: "-"),
            getString(R.string.hardware_sensor_accel, sensorInfo["Accelerometer"] ?: "-"),
            getString(R.string.hardware_sensor_gyro, sensorInfo["Gyroscope"] ?: "-"),
            getString(R.string.hardware_sensor_mag, sensorInfo["Magnetometer"] ?: "-"),
            getString(R.string.hardware_sensor_barometer, sensorInfo["Barometer"] ?: "-"),
            getString(R.string.hardware_sensor_light, sensorInfo["Light"] ?: "-"),
            getString(R.string.hardware_sensor_proximity, sensorInfo["Proximity"] ?: "-"),
        ).joinToString("\n")

        // Camera
        binding.tvCameraInfo.text = listOf(
            getString(R.string.hardware_camera_count, cameraInfo["Count"] ?: "-"),
            getString(R.string.hardware_camera_front, cameraInfo["Front"] ?: "-"),
            getString(R.string.hardware_camera_back, cameraInfo["Back"] ?: "-"),
            getString(R.string.hardware_camera_external, cameraInfo["External"] ?: "-"),
            getString(R.string.hardware_camera_flash, cameraInfo["FlashSupported"] ?: "-"),
            getString(R.string.hardware_camera_max_photo, cameraInfo["MaxPhotoSize"] ?: "-"),
        ).joinToString("\n")

        // Network
        binding.tvNetworkInfo.text = listOf(
            getString(R.string.hardware_network_type, networkInfo["Type"] ?: "-"),
            getString(R.string.hardware_network_interface, networkInfo["Interface"] ?: "-"),
            getString(R.string.hardware_network_dns, networkInfo["Dns"] ?: "-"),
            getString(R.string.hardware_network_gateway, networkInfo["Gateway"] ?: "-"),
        ).joinToString("\n")

        // Security
        binding.tvSecurityInfo.text = listOf(
            getString(R.string.hardware_security_lock, securityInfo["SecureLock"] ?: "-"),
            getString(R.string.hardware_security_fingerprint, securityInfo["Fingerprint"] ?: "-"),
            getString(R.string.hardware_security_face, securityInfo["FaceAuth"] ?: "-"),
            getString(R.string.hardware_security_adb, securityInfo["AdbEnabled"] ?: "-"),
            getString(R.string.hardware_security_selinux, securityInfo["Selinux"] ?: "-"),
        ).joinToString("\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding matters because the fragment instance can outlive its view and
        // would otherwise keep the destroyed view hierarchy referenced.
        _binding = null
    }
}
