/*
 * Fetches the device advertising ID from Google Play services on the IO dispatcher and wraps the
 * outcome in a sealed result. Success carries the trimmed ID, the limit-ad-tracking flag, the
 * wall-clock fetch time, the lookup duration and an all-zero flag. Error carries a reason and
 * sometimes a message. Idle is never produced by fetchAdvertisingId.
 */
package app.device

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdIdProvider {

    sealed class AdIdResult {
        object Idle : AdIdResult()
        data class Success(
            val adId: String,
            val limitAdTrackingEnabled: Boolean,
            val fetchedAtMillis: Long,
            val elapsedMs: Long,
            val allZeroId: Boolean
        ) : AdIdResult()

        data class Error(
            val reason: FailureReason,
            val detail: String? = null
        ) : AdIdResult()
    }

    enum class FailureReason {
        PLAY_SERVICES_UNAVAILABLE,
        NETWORK,
        SECURITY,
        EMPTY_ID,
        UNKNOWN
    }

    /**
     * Each listed exception type maps to one reason. The generic Exception catch comes last so the
     * specific ones match first, and only that case keeps the exception message.
     */
    suspend fun fetchAdvertisingId(context: Context): AdIdResult = withContext(Dispatchers.IO) {
        val start = SystemClock.elapsedRealtime()
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = info.id?.trim()
            // Duration uses the monotonic elapsedRealtime clock, so wall-clock changes do not skew
            // it: a start of 1000 and an end of 1250 gives 250 ms. fetchedAtMillis uses the wall
            // clock instead.
            val elapsed = SystemClock.elapsedRealtime() - start
            // Trimming happens first, so a whitespace-only ID counts as empty and yields EMPTY_ID.
            if (id.isNullOrEmpty()) {
                AdIdResult.Error(FailureReason.EMPTY_ID)
            } else {
                AdIdResult.Success(
                    adId = id,
                    limitAdTrackingEnabled = info.isLimitAdTrackingEnabled,
                    fetchedAtMillis = System.currentTimeMillis(),
                    elapsedMs = elapsed,
                    allZeroId = isAllZeros(id)
                )
            }
        } catch (e: GooglePlayServicesNotAvailableException) {
            AdIdResult.Error(FailureReason.PLAY_SERVICES_UNAVAILABLE)
        } catch (e: IOException) {
            AdIdResult.Error(FailureReason.NETWORK)
        } catch (e: SecurityException) {
            AdIdResult.Error(FailureReason.SECURITY)
        } catch (e: Exception) {
            AdIdResult.Error(FailureReason.UNKNOWN, e.message)
        }
    }

    /**
     * Hyphens are removed, so "0000-00" becomes "000000" and returns true. The isNotEmpty check
     * makes "" or "---" return false, because all() alone is true for an empty string.
     */
    private fun isAllZeros(id: String): Boolean {
        val normalized = id.lowercase().replace("-", "")
        return normalized.all { it == '0' } && normalized.isNotEmpty()
    }
}
