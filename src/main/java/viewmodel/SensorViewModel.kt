package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.SensorVibrator
import device.info.SensorData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

class SensorViewModel(application: Application) : AndroidViewModel(application) {

    private val sensorVibrator = SensorVibrator(application)

    private val _sensorData = MutableLiveData<SensorData>()
    val sensorData: LiveData<SensorData> get() = _sensorData

    private var pollingJob: Job? = null

    /**
     * Publishes the latest reading at most once per interval; a second call replaces the running
     * collection.
     */
    fun startPolling(intervalMs: Long) {
        stopPolling()
        pollingJob = viewModelScope.launch {
            // conflate keeps only the newest reading while the collector waits out the interval.
            sensorVibrator.sensorReadings().conflate().collect {
                _sensorData.value = it
                delay(intervalMs)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
}
