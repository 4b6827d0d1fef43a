/*
 * Shows live readings from SensorViewModel's sensorData, turns the accelerometer and gyroscope
 * axes into magnitudes, flags high motion and keeps a rolling chart history. Button handlers start
 * or stop polling on the view model and toggle a sampling flag, which makes the observer append
 * snapshots to a capped list. That list can be exported as JSON and text files shared through a
 * FileProvider, and the last formatted line can be copied to the clipboard. The observer, the
 * buttons and export share samples, isSampling, both history lists and latestLine, all on the main
 * thread through LiveData and click callbacks, and binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.torbefen.helper.ui.hardware

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.HardwareLabFragmentBinding
import app.feature.NativeAdLoader
import com.torbefen.helper.R
import device.info.SensorData
import org.json.JSONArray
import org.json.JSONObject
import viewmodel.SensorViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

class HardwareLabFragment : Fragment() {

    private var _binding: HardwareLabFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field, so every
     * use must sit inside the view's lifetime.
     */
    private val binding get() = _binding!!

    private val viewModel: SensorViewModel by viewModels()

    /**
     * Checked by the sensor observer on each update, and snapshots are recorded only while it is
     * true.
     */
    private var isSampling = false

    /**
     * Recorded snapshots, oldest first, capped at 500 by the observer; cleared on start but kept
     * after stop, so export still works after stopping.
     */
    private val samples = mutableListOf<SensorSnapshot>()

    /**
     * Rolling magnitude windows of at most 40 values, handed to the charts on each update; they
     * fill whether or not sampling is on.
     */
    private val accelHistory = mutableListOf<Float>()
    private val gyroHistory = mutableListOf<Float>()
    /**
     * Stays empty until the first sensor update, which copyLatestLine uses to refuse an empty
     * copy.
     */
    private var latestLine = ""

    /**
     * One recorded reading with both magnitudes already computed, so the export writes exactly the
     * values the warning was judged on.
     */
    private data class SensorSnapshot(
        val timestamp: Long,
        val accelX: Float,
        val accelY: Float,
        val accelZ: Float,
        val gyroX: Float,
        val gyroY: Float,
        val gyroZ: Float,
        val accelMagnitude: Double,
        val gyroMagnitude: Double
    )

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container attaches the returned root itself.
        _binding = HardwareLabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        observeSensors()
        // 加载原生广告（硬件功能页）
        NativeAdLoader.INSTANCE.showAdIn(binding.adContainer)
    }

    private fun bindClickListeners() {
        binding.vibrateShort.setOnClickListener {
            // Passes 100 to the view model's polling, the long button passes 500 and the pattern
            // button stops polling, so these three buttons drive the sensor feed.
            viewModel.startPolling(100)
        }

        binding.vibrateLong.setOnClickListener {
            viewModel.startPolling(500)
        }

        binding.vibratePattern.setOnClickListener {
            viewModel.stopPolling()
        }

        binding.btnStartSampling.setOnClickListener {
            // Each start clears earlier samples, so a recording always begins fresh and the status
            // shows a count of 0 at once.
            isSampling = true
            samples.clear()
            refreshSamplingStatus()
            Toast.makeText(requireContext(), R.string.sampling_started, Toast.LENGTH_SHORT).show()
        }

        binding.btnStopSampling.setOnClickListener {
            // Stopping keeps the collected samples so they can still be exported.
            isSampling = false
            refreshSamplingStatus()
            Toast.makeText(requireContext(), R.string.sampling_stopped, Toast.LENGTH_SHORT).show()
        }

        binding.btnExportSampling.setOnClickListener {
            exportSamplingReport()
        }

        binding.btnCopyCurrentSnapshot.setOnClickListener {
            copyLatestLine()
        }
    }

    private fun observeSensors() {
        // Tied to viewLifecycleOwner so updates stop with the view and binding is never null here;
        // each emission updates text, the warning, samples, charts, latestLine and the stored
        // status in that order.
        viewModel.sensorData.observe(viewLifecycleOwner) { sensor ->
            binding.accelValue.text = if (sensor.isAccelAvailable) {
                    getString(
                        R.string.sensor_axis_format,
                        sensor.accelX,
                        sensor.accelY,
                        sensor.accelZ
                    )
            } else getString(R.string.sensor_not_available)

            binding.gyroValue.text = if (sensor.isGyroAvailable) {
                    getString(
                        R.string.sensor_axis_format,
                        sensor.gyroX,
                        sensor.gyroY,
                        sensor.gyroZ
                    )
            } else getString(R.string.sensor_not_available)

            binding.magValue.text = if (sensor.isMagAvailable) {
                    getString(
                        R.string.magnetic_field_value_format,
                        sensor.magX,
                        sensor.magY,
                        sensor.magZ
                    )
            } else getString(R.string.sensor_not_available)

            // Light and pressure have no availability check, so whatever values the SensorData
            // carries are shown.
            binding.lightValue.text = getString(R.string.light_value_format, sensor.light)
            binding.pressureValue.text = getString(R.string.pressure_value_format, sensor.pressure)

            // Euclidean length of the three axes, computed in Float then widened: (0, 0, 9.81)
            // gives 9.81 and (3, 4, 12) gives 13. A missing sensor counts as 0.0, so it never
            // trips the threshold.
            val accelMag = if (sensor.isAccelAvailable) {
                sqrt((sensor.accelX * sensor.accelX + sensor.accelY * sensor.accelY + sensor.accelZ * sensor.accelZ).toDouble())
            } else {
                0.0
            }
            val gyroMag = if (sensor.isGyroAvailable) {
                sqrt((sensor.gyroX * sensor.gyroX + sensor.gyroY * sensor.gyroY + sensor.gyroZ * sensor.gyroZ).toDouble())
            } else {
                0.0
            }

            // Either magnitude over its limit raises the warning: accel (0, 0, 16) gives 16 > 15,
            // and gyro must exceed 6. Exactly 15 or 6 still counts as normal.
            val thresholdExceeded = accelMag > 15 || gyroMag > 6
            binding.tvThresholdWarning.text = if (thresholdExceeded) {
                getString(R.string.threshold_warning)
            } else {
                getString(R.string.threshold_normal)
            }
            binding.tvThresholdWarning.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (thresholdExceeded) R.color.md_theme_error else R.color.md_theme_primary
                )
            )

            if (isSampling) {
                samples.add(
                    SensorSnapshot(
                        timestamp = System.currentTimeMillis(),
                        accelX = sensor.accelX,
                        accelY = sensor.accelY,
                        accelZ = sensor.accelZ,
                        gyroX = sensor.gyroX,
                        gyroY = sensor.gyroY,
                        gyroZ = sensor.gyroZ,
                        accelMagnitude = accelMag,
                        gyroMagnitude = gyroMag
                    )
                )
                // When the 501st snapshot arrives the oldest is dropped, keeping the newest 500.
                if (samples.size > 500) samples.removeAt(0)
                refreshSamplingStatus()
            }

            // Unavailable sensors push 0.0, so both histories stay the same length and the charts
            // keep scrolling.
            accelHistory.add(accelMag.toFloat())
            gyroHistory.add(gyroMag.toFloat())
            if (accelHistory.size > 40) accelHistory.removeAt(0)
            if (gyroHistory.size > 40) gyroHistory.removeAt(0)
            binding.chartAccel.setData(accelHistory)
            binding.chartGyro.setData(gyroHistory)
            // Reports the current magnitudes and the history length, which climbs to 40 and then
            // stays there.
            binding.tvChartSummary.text = getString(
                R.string.sensor_trend_summary,
                accelMag,
                gyroMag,
                accelHistory.size
            )

            latestLine = formatSnapshotLine(sensor, accelMag, gyroMag)
            // Gives failed only when both accel and gyro are missing, otherwise the threshold
            // picks warning or success; written on every update, so the stored value tracks the
            // latest reading.
            saveFeatureStatus(
                when {
                    !sensor.isAccelAvailable && !sensor.isGyroAvailable -> "failed"
                    thresholdExceeded -> "warning"
                    else -> "success"
                }
            )
        }
    }

    private fun exportSamplingReport() {
        // With no samples nothing is written and no share sheet is opened.
        if (samples.isEmpty()) {
            Toast.makeText(requireContext(), R.string.sampling_no_data, Toast.LENGTH_SHORT).show()
            return
        }

        // Files go under the cache dir's reports folder, and the FileProvider behind the authority
        // below must expose that path or getUriForFile throws.
        val reportDir = File(requireContext().cacheDir, "reports").apply { if (!exists()) mkdirs() }
        // US locale keeps the digits ASCII in file names; both files share this stamp so they pair
        // up, and exports within the same second reuse the same names.
        val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val jsonFile = File(reportDir, "hardware_sampling_$ts.json")
        val txtFile = File(reportDir, "hardware_sampling_$ts.txt")

        val jsonArray = JSONArray()
        samples.forEach {
            jsonArray.put(
                JSONObject().put("timestamp", it.timestamp)
                    .put("accelX", it.accelX)
                    .put("accelY", it.accelY)
                    .put("accelZ", it.accelZ)
                    .put("gyroX", it.gyroX)
                    .put("gyroY", it.gyroY)
                    .put("gyroZ", it.gyroZ)
                    .put("accelMagnitude", it.accelMagnitude)
                    .put("gyroMagnitude", it.gyroMagnitude)
            )
        }
        // Indent of 2 gives readable JSON, and the snapshot's numbers are written as JSON numbers.
        jsonFile.writeText(jsonArray.toString(2), Charsets.UTF_8)

        txtFile.writeText(
            buildString {
                appendLine(getString(R.string.hardware_report_title))
                appendLine(getString(R.string.hardware_report_generated_at, Date().toString()))
                appendLine(getString(R.string.hardware_report_records, samples.size))
                appendLine("=".repeat(56))
                appendLine()

                // Records are numbered from 1, with the time of day in the device locale down to
                // milliseconds.
                samples.forEachIndexed { index, sample ->
                    appendLine("#${index + 1} @ ${SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(sample.timestamp))}")
                    // The accel and gyro resource lines are added with append, not appendLine, so
                    // any line break must come from the resource strings themselves.
                    append(
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.hardware_report_accel_line),
                            sample.accelX,
                            sample.accelY,
                            sample.accelZ,
                            sample.accelMagnitude
                        )
                    )
                    append(
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.hardware_report_gyro_line),
                            sample.gyroX,
                            sample.gyroY,
                            sample.gyroZ,
                            sample.gyroMagnitude
                        )
                    )
                    appendLine("-".repeat(56))
                }
            },
            Charsets.UTF_8
        )

        // Built from the package name plus ".fileprovider", and it must match a declared
        // FileProvider for the URIs to resolve.
        val authority = "${requireContext().packageName}.fileprovider"
        val jsonUri = FileProvider.getUriForFile(requireContext(), authority, jsonFile)
        val txtUri = FileProvider.getUriForFile(requireContext(), authority, txtFile)

        // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list carries both files, and the read grant
        // lets the receiving app open the content URIs.
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(jsonUri, txtUri))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.hardware_report_subject))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(share, getString(R.string.export_sampling_report)))
        // Shown as soon as the chooser launches, not after the user actually picks a target.
        Toast.makeText(requireContext(), R.string.sampling_exported, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called on start, on stop and after each recorded sample, so the displayed count tracks the
     * list live.
     */
    private fun refreshSamplingStatus() {
        val state = if (isSampling) {
            getString(R.string.sampling_state_recording)
        } else {
            getString(R.string.sampling_state_idle)
        }
        binding.tvSamplingStatus.text = getString(R.string.sampling_status_format, state, samples.size)
    }

    private fun formatSnapshotLine(
        sensor: SensorData,
        accelMag: Double,
        gyroMag: Double
    ): String {
        // Fifteen arguments in this order, so the resource format must take them in the same order
        // and types; values are copied even when a sensor is unavailable.
        return String.format(
            Locale.getDefault(),
            getString(R.string.hardware_snapshot_format),
            sensor.accelX,
            sensor.accelY,
            sensor.accelZ,
            accelMag,
            sensor.gyroX,
            sensor.gyroY,
            sensor.gyroZ,
            gyroMag,
            sensor.magX,
            sensor.magY,
            sensor.magZ,
            sensor.light,
            sensor.pressure
        )
    }

    private fun saveFeatureStatus(status: String) {
        // Each call overwrites the single fixed key in this private preferences file, and apply
        // writes it asynchronously.
        val prefs = requireContext().getSharedPreferences("feature_status_prefs", android.content.Context.MODE_PRIVATE)
        prefs.edit().putString("feature_status_hardware_lab", status).apply()
    }

    private fun copyLatestLine() {
        // Blank before the first sensor update, which reuses the no-data message.
        if (latestLine.isBlank()) {
            Toast.makeText(requireContext(), R.string.sampling_no_data, Toast.LENGTH_SHORT).show()
            return
        }
        val cm = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.hardware_snapshot_clip_label), latestLine))
        Toast.makeText(requireContext(), R.string.snapshot_copied, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the old view can be collected, and any later binding access throws.
        _binding = null
    }
}
