package screensize

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torbefen.helper.R

/**
 * Forces the display size and density through the system settings the window manager reads.
 * Writing them needs WRITE_SECURE_SETTINGS (granted over adb); without it each action answers a
 * failure toast.
 */
class ScreenSizeViewModel(application: Application) : AndroidViewModel(application) {

    private val resolver = application.contentResolver

    private val _density = MutableLiveData<Int>()
    val density: LiveData<Int> get() = _density

    private val _toastMessage = MutableLiveData<ToastMessage>()
    val toastMessage: LiveData<ToastMessage> get() = _toastMessage

    /** Posts the forced density when one is set, else the display's own. */
    fun refresh() {
        val forced = Settings.Secure.getString(resolver, DENSITY_FORCED)?.toIntOrNull()
        _density.postValue(forced ?: getApplication<Application>().resources.displayMetrics.densityDpi)
    }

    fun applyResolution(width: Int, height: Int) = write(R.string.screen_size_resolution_applied, width, height) {
        Settings.Global.putString(resolver, SIZE_FORCED, "$width,$height")
    }

    fun resetResolution() = write(R.string.screen_size_resolution_reset) {
        Settings.Global.putString(resolver, SIZE_FORCED, "")
    }

    fun applyDensity(dpi: Int) = write(R.string.screen_size_density_applied, dpi) {
        Settings.Secure.putString(resolver, DENSITY_FORCED, dpi.toString())
    }

    fun restoreDensity() = write(R.string.screen_size_density_restored) {
        Settings.Secure.putString(resolver, DENSITY_FORCED, "")
    }

    private fun write(messageResId: Int, vararg formatArgs: Any, put: () -> Unit) {
        _toastMessage.value = try {
            put()
            ToastMessage(messageResId, *formatArgs)
        } catch (e: SecurityException) {
            ToastMessage(R.string.screen_size_permission_denied)
        }
    }

    private companion object {
        const val SIZE_FORCED = "display_size_forced"
        const val DENSITY_FORCED = "display_density_forced"
    }
}
