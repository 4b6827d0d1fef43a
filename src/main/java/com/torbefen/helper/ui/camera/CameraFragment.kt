/*
 * A camera screen built on Camera2 shows a live preview on a SurfaceView and saves JPEG stills
 * into the app's cache directory. It also offers camera switching, a torch, a choice of still
 * size, exposure compensation, tap-to-focus, a three-shot burst, a grid overlay and an
 * accelerometer level. Once the CAMERA permission is granted, setupCamera reads the camera's
 * abilities and openCamera starts a handler thread and an ImageReader. deviceCallback then leads
 * to createPreviewSession, and sessionCallback starts the repeating preview; stills land in the
 * reader, and saveImage writes them through createOutputFile. One shared previewRequestBuilder
 * holds the preview settings: torch, exposure and focus code each write into it and then reissue
 * the repeating request. Camera callbacks run on the handler thread and pass any view changes back
 * to the UI thread.
 */
package com.torbefen.helper.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.CameraFragmentBinding
import com.torbefen.helper.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * Fields are written both on the main thread and by Camera2 callbacks on the background handler
 * thread.
 */
class CameraFragment : Fragment() {
    private var binding: CameraFragmentBinding? = null
    private var cameraDevice: CameraDevice? = null
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    /**
     * Camera ids are read once in setupCamera and cycled through by switchCamera.
     */
    private var cameraIdList: Array<String> = emptyArray()
    /**
     * Position of cameraId in cameraIdList. It starts at 0 to match setupCamera choosing the first
     * id.
     */
    private var cameraIndex = 0
    private var captureSession: CameraCaptureSession? = null
    private var backgroundHandler: Handler? = null
    private var imageReader: ImageReader? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * The single preview builder. sessionCallback, toggleTorch, focusAt, applyExposureCompensation
     * and the capture callbacks all change it and rebuild the repeating request from it. It is
     * null while no session exists.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var backgroundThread: HandlerThread? = null
    private var torchOn = false
    /**
     * Size of the ImageReader, and so of the saved JPEGs. updateResolutions replaces these
     * defaults with a size the camera reports.
     */
    private var previewWidth = 1920
    private var previewHeight = 1080
    /**
     * Index into supportedSizes. It is kept across a camera switch as long as it still fits the
     * new camera's list.
     */
    private var currentResolutionIndex = 0
    private var supportedSizes: List<Size> = emptyList()
    /**
     * Compensation limits in steps, not EV. It is null when the camera reports none.
     */
    private var exposureRange: Range<Int>? = null
    /**
     * EV per step, taken from the camera's compensation step. It is 0 when unknown, which disables
     * the slider.
     */
    private var exposureStep: Float = 0f
    /**
     * Current compensation in steps. It always lies inside exposureRange by the time it reaches a
     * request, because every use coerces it first.
     */
    private var exposureIndex: Int = 0
    /**
     * Appended to each file name, so two saves within the same millisecond still get different
     * names. It counts from 0 for each fragment instance.
     */
    private var captureCounter: Long = 0L
    /**
     * Read by createOutputFile each time an image is saved. It is "burst" while a burst runs and
     * "capture" otherwise.
     */
    private var filePrefix: String = "capture"
    /**
     * Shots still to take in the running burst. Each completed burst capture lowers it by one.
     */
    private var burstCount: Int = 0
    /**
     * Guards captureShots so a second press cannot start a new burst while one is running.
     */
    private var burstActive: Boolean = false
    private var gridVisible: Boolean = true
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Angle recorded by calibrateLevel. It is subtracted from every reading, so the calibrated
     * pose shows 0 degrees.
     */
    private var levelOffset: Double = 0.0
    /**
     * The last raw roll angle in degrees, kept so calibrateLevel can use it as the new zero.
     */
    private var levelAngle: Double = 0.0

    /**
     * Registered as a property initializer because the launcher has to exist before the fragment
     * is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    /**
     * Valid only between onCreateView and onDestroyView. It throws if called outside that window.
     */
    private fun getBinding(): CameraFragmentBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the permission, setup waits for the launcher callback, and onPermissionResult
        // then runs setupCamera.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
            return
        }

        setupCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterSensor()
        closeCamera()
        // The binding is cleared only after closeCamera, because closeCamera writes the torch
        // label through getBinding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        registerSensor()
    }

    override fun onPause() {
        super.onPause()
        unregisterSensor()
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            setupCamera()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.camera_permission_denied,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The order matters: updateCameraInfo sets the size and exposure range before any openCamera,
     * so the reader is created at the selected size. A missing camera leaves cameraId null, and
     * the camera is then never opened.
     */
    private fun setupCamera() {
        cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraIdList = cameraManager?.cameraIdList ?: emptyArray()
            if (cameraIdList.isNotEmpty()) {
                cameraId = cameraIdList[0]
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        surfaceHolder = getBinding().surfaceView.holder
        // surfaceCreated opens the camera only when an id was found. Each open starts a fresh
        // handler thread and reader.
        surfaceHolder!!.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (cameraId != null) {
                    openCamera()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            // The surface goes when the app goes to the background; the camera is closed with it
            // and opened again by the next surfaceCreated.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                closeCamera()
            }
        })

        getBinding().btnSwitchCamera.setOnClickListener { switchCamera() }
        getBinding().btnToggleTorch.setOnClickListener { toggleTorch() }
        getBinding().btnCapturePhoto.setOnClickListener { capturePhoto() }
        getBinding().btnRestartPreview.setOnClickListener { restartPreview() }
        getBinding().btnResolution.setOnClickListener { cycleResolution() }
        getBinding().btnBurstCapture.setOnClickListener { captureShots(3) }
        getBinding().btnToggleGrid.setOnClickListener { toggleGrid() }
        getBinding().btnCalibrateLevel.setOnClickListener { calibrateLevel() }
        getBinding().seekExposure.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // updateExposureRange sets progress from code. Ignoring those changes keeps that
                // update from applying compensation a second time.
                if (!fromUser) return
                exposureRange?.let { range ->
                    exposureIndex = range.lower + progress
                    refreshExposureText()
                    applyExposureCompensation()
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
        })
        // Only ACTION_DOWN is consumed, so one tap starts one focus run.
        getBinding().surfaceView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                focusAt(event.x, event.y)
                true
            } else {
                false
            }
        }

        getBinding().btnToggleTorch.text = getStringByName("torch_off", R.string.torch_off)
        updateCameraInfo()
        // When permission came after the surface was created, surfaceCreated has already fired,
        // so the camera opens here.
        if (surfaceHolder?.surface?.isValid == true && cameraId != null) {
            openCamera()
        }

        initSensor()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // A new thread is started on every open. closeCamera quits it, so restartPreview and
        // switchCamera each run on a fresh one.
        backgroundThread = HandlerThread("Camera2")
        backgroundThread?.start()
        backgroundHandler = Handler(backgroundThread!!.looper)
        try {
            // The surface size is used only when no positive size has been set. Before the view is
            // laid out it falls back to 1280x720.
            val surfaceWidth = if (getBinding().surfaceView.width > 0) getBinding().surfaceView.width else 1280
            val surfaceHeight = if (getBinding().surfaceView.height > 0) getBinding().surfaceView.height else 720
            if (previewWidth <= 0 || previewHeight <= 0) {
                previewWidth = surfaceWidth
                previewHeight = surfaceHeight
            }
            // Up to two JPEG images can be held at once. Every capture target is this reader's
            // surface.
            imageReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.JPEG, 2)
            imageReader!!.setOnImageAvailableListener({ reader ->
                saveImage(reader)
            }, backgroundHandler)

            // Opening is asynchronous. deviceCallback's onOpened goes on to build the session, and
            // cameraId must be non-null by this point.
            cameraManager?.openCamera(cameraId!!, deviceCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e("CameraFragment", "open camera failed: ${e.message}")
        }
    }

    private fun saveImage(reader: ImageReader) {
        // Runs on the camera handler thread. It returns without action when no image is ready.
        val image = reader.acquireLatestImage() ?: return
        try {
            // A JPEG image has a single plane, and its buffer holds the whole compressed file.
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            val outputFile = createOutputFile()
            FileOutputStream(outputFile).use { it.write(bytes) }
            // requireActivity throws when the fragment is detached. The catch below logs that and
            // the image is still closed.
            requireActivity().runOnUiThread {
                showSavedMessage(outputFile)
            }
        } catch (e: Exception) {
            Log.e("CameraFragment", "save capture failed: ${e.message}")
        } finally {
            image.close()
        }
    }

    private fun showSavedMessage(file: File) {
        getBinding().tvLastCapture.text = getString(R.string.capture_saved_format, file.name)
    }

    /**
     * Does nothing until initSensor has run, or when the device has no accelerometer.
     */
    private fun registerSensor() {
        sensorManager?.let { manager ->
            accelerometer?.let { sensor ->
                manager.registerListener(levelSensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    /**
     * A full close and reopen builds a new reader at the current previewWidth and previewHeight,
     * and a new session for it.
     */
    private fun restartPreview() {
        closeCamera()
        openCamera()
        Toast.makeText(requireContext(), R.string.preview_restarted, Toast.LENGTH_SHORT).show()
    }

    private fun updateExposureRange(characteristics: CameraCharacteristics?) {
        exposureRange = characteristics?.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
        exposureStep = characteristics?.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)?.toFloat() ?: 0f
        val range = exposureRange
        // The slider is disabled for a missing range, a single-value range, or an unknown step.
        if (range == null || range.upper == range.lower || exposureStep == 0f) {
            getBinding().seekExposure.isEnabled = false
            getBinding().tvExposureValue.text = getString(R.string.exposure_not_supported)
            return
        }

        getBinding().seekExposure.isEnabled = true
        // A range of -12..12 gives a maximum of 24.
        getBinding().seekExposure.max = range.upper - range.lower
        // Keeps the previous camera's setting when it fits the new range. For example, 15 on a
        // camera with -12..12 becomes 12.
        exposureIndex = exposureIndex.coerceIn(range.lower, range.upper)
        getBinding().seekExposure.progress = exposureIndex - range.lower
        refreshExposureText()
    }

    private fun initSensor() {
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        registerSensor()
    }

    private fun updateResolutions(characteristics: CameraCharacteristics?) {
        if (characteristics == null) return
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
        val sizes = map.getOutputSizes(ImageFormat.JPEG)
        // Up to six largest JPEG sizes, by pixel count
        supportedSizes = sizes?.sortedWith(
            compareByDescending<Size> { it.width * it.height }
        )?.take(6) ?: emptyList()
        if (supportedSizes.isEmpty()) return

        // With the starting index 0, the first camera opens at its largest size. The 1280x720
        // search runs only when the kept index falls outside a shorter list, and it falls back to
        // 0 if that size is absent.
        if (currentResolutionIndex < 0 || currentResolutionIndex >= supportedSizes.size) {
            currentResolutionIndex = supportedSizes.indexOfFirst { it.width == 1280 && it.height == 720 }.takeIf { it >= 0 } ?: 0
        }

        val selected = supportedSizes[currentResolutionIndex]
        previewWidth = selected.width
        previewHeight = selected.height
        getBinding().btnResolution.text = getString(R.string.resolution_format, previewWidth, previewHeight)
    }

    /**
     * A count of 1 or less is a plain capture. Larger counts run as a chain of single captures
     * through runBurstCapture.
     */
    private fun captureShots(count: Int) {
        if (burstActive) return
        if (count <= 1) {
            capturePhoto()
            return
        }

        burstActive = true
        burstCount = count
        // Files saved while the burst is running are named with the "burst" prefix.
        filePrefix = "burst"
        Toast.makeText(requireContext(), R.string.burst_started, Toast.LENGTH_SHORT).show()
        runBurstCapture()
    }

    /**
     * The session stops before the device closes, and the reader closes after the device. Clearing
     * the builder and the torch flag means the next session starts from the template again.
     */
    private fun closeCamera() {
        try {
            captureSession?.stopRepeating()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
            previewRequestBuilder = null
            torchOn = false
            getBinding().btnToggleTorch.text = getStringByName("torch_off", R.string.torch_off)
            // quitSafely lets messages already queued on the thread finish, then ends it.
            backgroundThread?.quitSafely()
            backgroundThread = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Prefers a string resource looked up by name, falling back to the given id
    private fun getStringByName(name: String, fallbackRes: Int): String {
        val context = requireContext()
        // getIdentifier returns 0 when no string of that name exists, and the fallback id is used
        // then.
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return if (resId != 0) context.getString(resId) else context.getString(fallbackRes)
    }

    private fun switchCamera() {
        if (cameraIdList.size <= 1) {
            Toast.makeText(context, R.string.no_more_cameras, Toast.LENGTH_SHORT).show()
            return
        }

        closeCamera()
        // With three cameras, index 2 wraps to 0.
        cameraIndex = (cameraIndex + 1) % cameraIdList.size
        cameraId = cameraIdList[cameraIndex]
        // The new camera's sizes are read first, so its reader is created at one of them.
        updateCameraInfo()
        openCamera()
    }

    private fun toggleGrid() {
        gridVisible = !gridVisible
        getBinding().gridOverlay.visibility = if (gridVisible) View.VISIBLE else View.GONE
        getBinding().btnToggleGrid.text = if (gridVisible) getString(R.string.hide_grid) else getString(R.string.show_grid)
    }

    /**
     * The label is flipped first. When the camera has no flash, updateTorch resets torchOn to
     * false and later overwrites this label on the UI thread.
     */
    private fun toggleTorch() {
        torchOn = !torchOn
        getBinding().btnToggleTorch.text = if (torchOn) {
            getStringByName("torch_on", R.string.torch_on)
        } else {
            getStringByName("torch_off", R.string.torch_off)
        }

        try {
            // updateTorch only edits the builder. Without the setRepeatingRequest below, the
            // preview would keep its old flash mode.
            updateTorch()
            val session = captureSession
            if (session != null && previewRequestBuilder != null) {
                session.setRepeatingRequest(
                    previewRequestBuilder!!.build(),
                    previewCaptureCallback,
                    backgroundHandler
                )
            }
        } catch (e: Exception) {
            Log.e("CameraFragment", "toggle torch failed: ${e.message}")
        }
    }

    /**
     * Runs one auto-focus and metering pass at the touched point, then returns the preview to
     * continuous focus. It does nothing while no camera, session or builder exists.
     */
    private fun focusAt(x: Float, y: Float) {
        val camera = cameraDevice ?: return
        val session = captureSession ?: return
        val builder = previewRequestBuilder ?: return
        val cameraId = this.cameraId ?: return
        val characteristics = cameraManager?.getCameraCharacteristics(cameraId) ?: return

        val sensorArea = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
        val maxAfRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0
        val maxAeRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0

        // Map the touch point onto the sensor's active array
        val surfaceView = getBinding().surfaceView
        // Dividing by at least 1 avoids division by zero before layout, and the result is clamped
        // to 0..1. A touch at (540, 480) on a 1080x1920 view gives (0.5, 0.25).
        val normalizedX = (x / surfaceView.width.toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
        val normalizedY = (y / surfaceView.height.toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
        // The sensor is mounted turned by SENSOR_ORIENTATION degrees clockwise from the screen, so
        // the point is turned back by it. Example: at 90, the view's top right (1,0) is the
        // sensor's top left (0,0).
        val (sensorFractionX, sensorFractionY) = when (characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)) {
            90 -> normalizedY to 1f - normalizedX
            180 -> 1f - normalizedX to 1f - normalizedY
            270 -> 1f - normalizedY to normalizedX
            else -> normalizedX to normalizedY
        }
        // Continuing the example at orientation 90, (0.25, 0.5) on a 4000x3000 active array
        // starting at 0,0 gives the sensor point (1000, 1500).
        val sensorX = (sensorArea.left + sensorFractionX * sensorArea.width()).toInt()
        val sensorY = (sensorArea.top + sensorFractionY * sensorArea.height()).toInt()
        // Half the side of the metering square in active-array pixels, so the square is at most
        // 240x240.
        val half = 120
        // The square is clipped to the active array. A point at the array's left edge, x=0, gives
        // left 0 and right 120, a width of 120.
        val left = max(sensorArea.left, sensorX - half)
        val top = max(sensorArea.top, sensorY - half)
        val right = min(sensorArea.right, sensorX + half)
        val bottom = min(sensorArea.bottom, sensorY + half)
        // For the (1000, 1500) example, the square covers 880..1120 by 1380..1620 at maximum
        // weight.
        val region = MeteringRectangle(left, top, right - left, bottom - top, MeteringRectangle.METERING_WEIGHT_MAX)

        try {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
            // Regions are set only when the camera reports support for at least one region of that
            // kind.
            if (maxAfRegions > 0) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(region))
            }
            if (maxAeRegions > 0) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(region))
            }
            // The START trigger is sent once through capture, not as part of the repeating
            // request.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)

            session.capture(builder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    // The trigger is set back to IDLE before the builder is reused. Otherwise
                    // every repeating frame would restart focus.
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    updateTorch()
                    applyExposureCompensation()
                    session.setRepeatingRequest(builder.build(), previewCaptureCallback, backgroundHandler)
                    Toast.makeText(requireContext(), R.string.focus_done, Toast.LENGTH_SHORT).show()
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            Log.e("CameraFragment", "touch focus failed: ${e.message}")
        }
    }

    private fun unregisterSensor() {
        sensorManager?.unregisterListener(levelSensorListener)
    }

    /**
     * The AF and AE states are shown as their raw integer codes, and a missing key shows "N/A".
     */
    private fun updateCaptureMetrics(result: CaptureResult) {
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)?.toString() ?: "N/A"
        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)?.toString() ?: "N/A"
        val iso = result.get(CaptureResult.SENSOR_SENSITIVITY)?.toString() ?: "N/A"
        val exposureNanos = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.toDouble() ?: 0.0
        // Nanoseconds become milliseconds, for example 16,666,666 ns gives "16.67".
        val exposureMs = String.format(Locale.US, "%.2f", exposureNanos / 1_000_000)
        getBinding().tvCameraMetrics.text = getString(
            R.string.camera_metrics_format,
            afState,
            aeState,
            iso,
            exposureMs
        )
    }

    private fun refreshExposureText() {
        // A step of 1/6 EV and index 3 shows 0.5. With an unknown step the raw index is shown.
        val step = if (exposureStep == 0f) 1f else exposureStep
        val value = exposureIndex * step
        getBinding().tvExposureValue.text = getString(R.string.exposure_value_format, value)
    }

    /**
     * Refreshes the status, capability and size labels for cameraId. It also runs
     * updateResolutions before the capability text, so that text shows the newly selected size.
     */
    private fun updateCameraInfo() {
        val cameraId = this.cameraId ?: return
        val characteristics = cameraManager?.getCameraCharacteristics(cameraId)
        val lensFacing = characteristics?.get(CameraCharacteristics.LENS_FACING)
        val facingText = when (lensFacing) {
            CameraCharacteristics.LENS_FACING_FRONT -> getString(R.string.camera_facing_front)
            CameraCharacteristics.LENS_FACING_BACK -> getString(R.string.camera_facing_back)
            CameraCharacteristics.LENS_FACING_EXTERNAL -> getString(R.string.camera_facing_external)
            else -> getString(R.string.camera_facing_unknown)
        }
        getBinding().tvCameraStatus.text = getString(R.string.camera_testing_format, cameraId, facingText)

        val hasFlash = characteristics != null &&
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        val focalLengths = characteristics?.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        // Only the first reported focal length is shown, formatted with one decimal.
        val focalText = focalLengths?.firstOrNull()?.let { "%.1fmm".format(Locale.US, it) }
            ?: getString(R.string.camera_na)

        updateResolutions(characteristics)
        updateExposureRange(characteristics)
        getBinding().tvCameraCapability.text = getString(
            R.string.camera_capability_format,
            if (hasFlash) getString(R.string.yes_text) else getString(R.string.no_text),
            focalText,
            "${previewWidth}x$previewHeight"
        )
    }

    /**
     * Writes the clamped index into the preview builder and reissues the repeating request. It
     * does nothing until both a builder and a range exist.
     */
    private fun applyExposureCompensation() {
        val builder = previewRequestBuilder ?: return
        val range = exposureRange ?: return
        val safeIndex = exposureIndex.coerceIn(range.lower, range.upper)
        try {
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, safeIndex)
            captureSession?.setRepeatingRequest(builder.build(), previewCaptureCallback, backgroundHandler)
        } catch (e: Exception) {
            Log.e("CameraFragment", "apply exposure failed: ${e.message}")
        }
    }

    /**
     * All three callbacks arrive on backgroundHandler, as passed to openCamera.
     */
    private val deviceCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            try {
                createPreviewSession()
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        // The device is closed here and cleared, so later calls that need a device return early.
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
            Toast.makeText(
                context,
                getString(R.string.camera_open_error, error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Called from onOpened on the camera thread, which catches the CameraAccessException it may
     * throw.
     */
    @Throws(CameraAccessException::class)
    private fun createPreviewSession() {
        // A fresh builder is made for each session. Settings placed on the previous builder, such
        // as metering regions, are not carried over; onConfigured sets the exposure compensation
        // again.
        previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        // The preview request targets only the SurfaceView. Stills target the reader surface with
        // their own request.
        surfaceHolder?.surface?.let { previewRequestBuilder?.addTarget(it) }
        // Both surfaces must be outputs of the session, or still requests aimed at the reader
        // would be rejected.
        cameraDevice!!.createCaptureSession(
            listOfNotNull(surfaceHolder?.surface, imageReader?.surface),
            sessionCallback,
            backgroundHandler
        )
    }

    private val sessionCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            captureSession = session
            try {
                previewRequestBuilder?.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                // updateTorch runs right after this and sets CONTROL_AE_MODE to ON on the same
                // builder, so the built request carries ON instead of this value.
                previewRequestBuilder?.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                )
                // These are applied before the first build so the repeating request matches the
                // current torch flag and exposure compensation.
                updateTorch()
                applyExposureCompensation()

                session.setRepeatingRequest(
                    previewRequestBuilder!!.build(),
                    previewCaptureCallback,
                    backgroundHandler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            Log.e("CameraFragment", "Camera capture session configure failed")
        }
    }

    /**
     * Passed with every repeating preview request. It keeps captureSession pointing at the live
     * session and feeds the metrics line.
     */
    private val previewCaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
        ) {
            // A frame of a session closed since (closeCamera, another camera) is not stored back.
            if (session.device == cameraDevice) captureSession = session
        }

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            if (session.device == cameraDevice) captureSession = session
            // Results arrive on the camera thread; the metrics line is set on the UI thread.
            activity?.runOnUiThread { if (binding != null) updateCaptureMetrics(result) }
        }
    }

    /**
     * Takes one still into the reader. saveImage writes it once the image arrives, and the
     * completion callback restores the preview request.
     */
    private fun capturePhoto() {
        // The prefix is reset before the checks below, so it is reset even when no capture is
        // made.
        filePrefix = "capture"
        val camera = cameraDevice ?: return
        val session = captureSession ?: return
        val surface = imageReader?.surface ?: return

        try {
            // The still template is used with its own builder, so the shared preview builder is
            // left unchanged.
            val captureBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(surface)
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            // Torch mode keeps the light on during the still when the torch is on. Otherwise the
            // flash is off.
            captureBuilder.set(
                CaptureRequest.FLASH_MODE,
                if (!torchOn) CaptureRequest.FLASH_MODE_OFF else CaptureRequest.FLASH_MODE_TORCH
            )
            // The still takes the exposure compensation set on the slider, as the preview does.
            exposureRange?.let {
                captureBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureIndex.coerceIn(it.lower, it.upper))
            }
            session.capture(captureBuilder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    try {
                        // The preview builder is rebuilt with the current torch state and made the
                        // repeating request again.
                        val preview = previewRequestBuilder
                        if (preview != null) {
                            updateTorch()
                            session.setRepeatingRequest(
                                preview.build(),
                                previewCaptureCallback,
                                backgroundHandler
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("CameraFragment", "resume preview failed: ${e.message}")
                    }
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            // The exception's message is shown when it has one, otherwise a generic failure text.
            Toast.makeText(requireContext(), e.message ?: getString(R.string.capture_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Files go to camera_snaps under the app cache directory, which is created when missing. A
     * name looks like capture_<yyyyMMdd_HHmmss_SSS>_5.jpg.
     */
    private fun createOutputFile(): File {
        val baseDir = File(requireContext().cacheDir, "camera_snaps")
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        // Runs on the camera thread for each saved image.
        captureCounter += 1
        return File(baseDir, "${filePrefix}_${timestamp}_${captureCounter}.jpg")
    }

    /**
     * Steps to the next of the up to six sizes, wrapping from the last back to the first. It does
     * nothing when no sizes are known.
     */
    private fun cycleResolution() {
        if (supportedSizes.isEmpty()) return
        currentResolutionIndex = (currentResolutionIndex + 1) % supportedSizes.size
        val selected = supportedSizes[currentResolutionIndex]
        previewWidth = selected.width
        previewHeight = selected.height
        getBinding().btnResolution.text = getString(R.string.resolution_format, previewWidth, previewHeight)
        // The reader size is fixed when it is created, so the new size takes effect only after a
        // reopen.
        restartPreview()
    }

    /**
     * Takes one burst shot. Any missing camera part ends the burst at once by clearing
     * burstActive.
     */
    private fun runBurstCapture() {
        val camera = cameraDevice ?: run {
            burstActive = false
            return
        }
        val session = captureSession ?: run {
            burstActive = false
            return
        }
        val surface = imageReader?.surface ?: run {
            burstActive = false
            return
        }

        try {
            val captureBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(surface)
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            captureBuilder.set(
                CaptureRequest.FLASH_MODE,
                if (!torchOn) CaptureRequest.FLASH_MODE_OFF else CaptureRequest.FLASH_MODE_TORCH
            )
            // The still takes the exposure compensation set on the slider, as the preview does.
            exposureRange?.let {
                captureBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureIndex.coerceIn(it.lower, it.upper))
            }
            session.capture(captureBuilder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    // With a count of 3, the completions leave 2, 1 and then 0, so three captures
                    // are made.
                    burstCount -= 1
                    if (burstCount > 0) {
                        // The next shot starts 120 ms after the previous one completes, on the
                        // camera thread.
                        backgroundHandler?.postDelayed({ runBurstCapture() }, 120)
                    } else {
                        // Once the last shot completes, the burst flag and prefix are reset and
                        // the preview request is restored.
                        burstActive = false
                        filePrefix = "capture"
                        Toast.makeText(requireContext(), R.string.burst_completed, Toast.LENGTH_SHORT).show()
                        try {
                            val preview = previewRequestBuilder
                            if (preview != null) {
                                updateTorch()
                                session.setRepeatingRequest(
                                    preview.build(),
                                    previewCaptureCallback,
                                    backgroundHandler
                                )
                            }
                        } catch (e: Exception) {
                            Log.e("CameraFragment", "resume preview after burst failed: ${e.message}")
                        }
                    }
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            burstActive = false
            Log.e("CameraFragment", "burst capture failed: ${e.message}")
        }
    }

    /**
     * Writes flash and AE mode into the preview builder for the current camera. Callers must
     * reissue the repeating request for the change to show.
     */
    private fun updateTorch() {
        val characteristic = cameraId?.let { cameraManager?.getCameraCharacteristics(it) }
        // A camera without a flash forces the torch flag off. The label is replaced with the
        // not-supported text.
        if (characteristic == null ||
            characteristic.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != true
        ) {
            torchOn = false
            // This also runs on the camera thread, so the label is set on the UI thread.
            activity?.runOnUiThread {
                binding?.btnToggleTorch?.text = getStringByName("flash_not_supported", R.string.flash_not_supported)
            }
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON
            )
            previewRequestBuilder?.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_OFF
            )
            return
        }

        // Both branches set AE mode ON, so FLASH_MODE controls the torch light directly.
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON
        )
        previewRequestBuilder?.set(
            CaptureRequest.FLASH_MODE,
            if (torchOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        // Any failure of setTorchMode is dropped by runCatching. The flash mode set in the request
        // above still applies.
        runCatching {
            if (cameraId != null && cameraManager != null) {
                cameraManager?.setTorchMode(cameraId!!, torchOn)
            }
        }
    }

    /**
     * Turns accelerometer readings into a roll angle for the level label.
     */
    private val levelSensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val values = event?.values ?: return
            // Tilt angle from the accelerometer's x and z axes
            val rollDegrees = Math.toDegrees(atan2(values[0].toDouble(), values[2].toDouble()))
            levelAngle = rollDegrees
            val calibrated = rollDegrees - levelOffset
            val display = abs(calibrated)
            if (binding == null) return
            // Within 2 degrees either side of the calibrated zero counts as level and is shown in
            // green. Any other angle is shown signed, in white.
            getBinding().tvLevelIndicator.text = if (display <= 2.0) {
                getString(R.string.level_good, display)
            } else {
                getString(R.string.level_indicator_format, calibrated)
            }
            if (display <= 2.0) {
                getBinding().tvLevelIndicator.setTextColor(
                    ContextCompat.getColor(requireContext(), android.R.color.holo_green_light)
                )
            } else {
                getBinding().tvLevelIndicator.setTextColor(
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * Makes the last measured angle the new zero. Before any sensor reading it stays 0.
     */
    private fun calibrateLevel() {
        levelOffset = levelAngle
        Toast.makeText(requireContext(), R.string.level_calibrated, Toast.LENGTH_SHORT).show()
    }

    companion object

}
