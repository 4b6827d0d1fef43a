/*
 * Runs proxy actions and network-info refreshes for a screen through ProxyConfig. applyProxy and
 * clearProxy each store the returned success flag in status, then refresh data. startPolling
 * refreshes data every 3000 ms until stopPolling or onCleared ends the loop.
 */
package app.ping

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.ProxyConfig
import device.info.NetworkInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PingViewModel(application: Application) : AndroidViewModel(application) {

    private val config = ProxyConfig(application)

    private val _data = MutableLiveData<NetworkInfo>()
    val data: LiveData<NetworkInfo> get() = _data

    private val _status = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> get() = _status


    private var isPolling = false

    private var pollingJob: Job? = null


    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }


    fun applyProxy(host: String, portString: String) {
        // A port string that is not a number, such as "abc", becomes 0 and is still passed to
        // setProxy.
        val port = portString.toIntOrNull() ?: 0
        viewModelScope.launch {
            _status.value = config.setProxy(host, port)
            _data.value = config.fetchNetworkInfo()
        }
    }

    fun clearProxy() {
        viewModelScope.launch {
            _status.value = config.clearProxy()
            _data.value = config.fetchNetworkInfo()
        }
    }

    fun startPolling() {
        // Stops a second call from starting a parallel loop while one is running; only stopPolling
        // resets the flag.
        if (isPolling) return
        isPolling = true
        pollingJob = viewModelScope.launch {
            // stopPolling cancels the loop, so a loop waiting in delay never wakes to fetch again.
            while (isPolling) {
                _data.value = config.fetchNetworkInfo()
                delay(3000)
            }
        }
    }

    fun stopPolling() {
        isPolling = false
        pollingJob?.cancel()
    }
}
