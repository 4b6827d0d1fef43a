package deviceinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.AppSearcher
import device.info.Property
import kotlinx.coroutines.launch

class DeviceInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val searcher = AppSearcher()

    /** Every property loaded; the filter always starts from this list. */
    private var allProperties: List<Property> = emptyList()
    private var query = ""

    private val _properties = MutableLiveData<List<Property>>()
    val properties: LiveData<List<Property>> get() = _properties

    /** The number of properties shown, not of those loaded. */
    private val _propertyCount = MutableLiveData<Int>()
    val propertyCount: LiveData<Int> get() = _propertyCount

    fun loadProperties() {
        viewModelScope.launch {
            allProperties = searcher.loadSystemProperties()
            // A query typed while loading still applies to the loaded list.
            filter(query)
        }
    }

    fun filter(query: String) {
        this.query = query
        val shown = searcher.filterProperties(allProperties, query)
        _properties.value = shown
        _propertyCount.value = shown.size
    }
}
