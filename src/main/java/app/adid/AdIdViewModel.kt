/*
 * Holds the latest advertising-id lookup result as LiveData for the UI. refresh first resets it to
 * Idle, then runs the provider's fetch in the view model's coroutine scope and publishes whatever
 * result comes back.
 */
package app.adid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.AdIdProvider
import app.device.AdIdProvider.AdIdResult
import kotlinx.coroutines.launch

class AdIdViewModel(application: Application) : AndroidViewModel(application) {

    private val provider = AdIdProvider()

    private val _state = MutableLiveData<AdIdResult>(AdIdResult.Idle)
    val state: LiveData<AdIdResult> get() = _state

    fun refresh() {
        _state.value = AdIdResult.Idle
        viewModelScope.launch {
            _state.value = provider.fetchAdvertisingId(getApplication())
        }
    }
}
