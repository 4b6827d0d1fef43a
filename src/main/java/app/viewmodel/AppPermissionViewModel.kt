package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.PackageInfoReader
import device.info.AppInfo
import kotlinx.coroutines.launch

/**
 * The installed user apps and the ones the current query matches. Serves both app lists.
 */
class AppPermissionViewModel(application: Application) : AndroidViewModel(application) {

    private val reader = PackageInfoReader(application)

    private var allApps: List<AppInfo> = emptyList()
    private var query = ""

    private val _apps = MutableLiveData<List<AppInfo>>()
    val apps: LiveData<List<AppInfo>> get() = _apps

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    fun loadApps() {
        _loading.value = true
        viewModelScope.launch {
            allApps = reader.listInstalledApps(false)
            // A query typed before or while loading still applies to the loaded list.
            filterApps(query)
            _loading.value = false
        }
    }

    /**
     * A blank query shows every app; otherwise name or package must contain it, ignoring case.
     */
    fun filterApps(query: String) {
        this.query = query
        _apps.value = if (query.isBlank()) allApps else allApps.filter {
            it.appName.contains(query, ignoreCase = true) || it.packageName.contains(query, ignoreCase = true)
        }
    }
}
