/*
 * Streams live readings from up to five motion and environment sensors as a Flow, and drives the
 * device vibrator with one-shot or waveform patterns. Each collection of the flow registers its
 * own listener and unregisters it when collection stops. Each event merges into one running
 * SensorData snapshot, which is then emitted. The vibrator is resolved once at construction, and
 * both vibrate methods fall back to the older API below Android O.
 */
package app.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import device.info.SensorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class SensorVibrator(private val context: Context) {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * From Android S the default vibrator comes from VibratorManager. Earlier versions use the
     * deprecated vibrator service.
     */
    @Suppress("DEPRECATION")
    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vm.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun sensorReadings(): Flow<SensorData> = callbackFlow {
        val listener = object : SensorEventListener {
            // Starts all zero with every availability flag false. A flag becomes true only after
            // that sensor delivers a reading, so absent sensors stay false.
            private var currentData = SensorData(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, false, false, false)

            override fun onSensorChanged(event: SensorEvent?) {
                event ?: return
                val values = event.values

                // Each event replaces only its own sensor's fields. Light and pressure update
                // values without any availability flag, and other sensor types leave the snapshot
                // unchanged.
                currentData = when (event.sensor.type) {
                    Sensor.TYPE_ACCELEROMETER -> with(currentData) {
                        copy(values[0], values[1], values[2], gyroX, gyroY, gyroZ, magX, magY, magZ,
                            light, pressure, true, isGyroAvailable, isMagAvailable)
                    }
                    Sensor.TYPE_GYROSCOPE -> with(currentData) {
                        copy(accelX, accelY, accelZ, values[0], values[1], values[2], magX, magY, magZ,
                            light, pressure, isAccelAvailable, true, isMagAvailable)
                    }
                    Sensor.TYPE_MAGNETIC_FIELD -> with(currentData) {
                        copy(accelX, accelY, accelZ, gyroX, gyroY, gyroZ, values[0], values[1], values[2],
                            light, pressure, isAccelAvailable, isGyroAvailable, true)
                    }
                    Sensor.TYPE_LIGHT -> with(currentData) {
                        copy(accelX, accelY, accelZ, gyroX, gyroY, gyroZ, magX, magY, magZ,
                            values[0], pressure, isAccelAvailable, isGyroAvailable, isMagAvailable)
                    }
                    Sensor.TYPE_PRESSURE -> with(currentData) {
                        copy(accelX, accelY, accelZ, gyroX, gyroY, gyroZ, magX, magY, magZ,
                            light, values[0], isAccelAvailable, isGyroAvailable, isMagAvailable)
                    }
                    else -> currentData
                }
                // trySend does not suspend, so a reading is dropped if the channel cannot accept
                // it right away.
                trySend(currentData)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        val sensorsToObserve = listOf(
            Sensor.TYPE_ACCELEROMETER,
            Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_LIGHT,
            Sensor.TYPE_PRESSURE
        )

        for (sensorType in sensorsToObserve) {
            val sensor = sensorManager.getDefaultSensor(sensorType)
            // Missing sensors are skipped, so the flow can emit nothing if none exist.
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
            }
        }

        // Keeps the flow open until the collector cancels, then removes the listener from every
        // sensor at once.
        awaitClose {
            sensorManager.unregisterListener(listener)
        }
    }

    fun vibrateWaveform(pattern: LongArray, amplitudes: IntArray, repeat: Int = -1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat))
        } else {
            // Before Android O the amplitudes are ignored and only the timing pattern and repeat
            // index are used.
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, repeat)
        }
    }

    fun vibrateOneShot(duration: Long, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
        } else {
            // Before Android O the amplitude argument has no effect.
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }
}
