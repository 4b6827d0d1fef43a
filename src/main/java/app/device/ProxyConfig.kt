/*
 * Gathers a snapshot of the active network's addresses, mask, DNS servers, gateway, interface
 * name, public IP and global HTTP proxy, and writes or clears that proxy in global settings. The
 * connectivity manager is read once at construction, and each suspend method moves its work onto
 * the IO dispatcher. A failed public-IP lookup leaves "Unknown", and a failed settings write
 * returns false, so neither call throws.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import device.info.NetworkInfo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxyConfig(private val context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * If there is no active network or no link properties, it returns early with a placeholder
     * NetworkInfo of mostly nulls, and no lookup is made.
     */
    suspend fun fetchNetworkInfo(): NetworkInfo = withContext(Dispatchers.IO) {
        val activeNetwork = connectivityManager.activeNetwork ?: return@withContext NetworkInfo(null, null, null, null, null, null, null, null, null, 511, null)
        val linkProperties = connectivityManager.getLinkProperties(activeNetwork) ?: return@withContext NetworkInfo(null, null, null, null, null, null, null, null, null, 511, null)

        var ipv4 = "None"
        var ipv6 = "None"
        var mask = "Unknown"

        // When several addresses of one family exist, the last one wins, and the mask follows the
        // last IPv4 address.
        linkProperties.linkAddresses.forEach { linkAddr ->
            when (linkAddr.address) {
                is Inet4Address -> {
                    ipv4 = linkAddr.address.hostAddress ?: "None"
                    mask = prefixToMask(linkAddr.prefixLength)
                }
                is Inet6Address -> ipv6 = linkAddr.address.hostAddress ?: "None"
            }
        }

        val dnsServers = linkProperties.dnsServers.map { it.hostAddress }
        // The gateway comes from the first default route, and only the first two DNS servers are
        // reported later.
        val gateway = linkProperties.routes.firstOrNull { it.isDefaultRoute }?.gateway?.hostAddress ?: "Unknown"

        var publicIp = "Unknown"
        try {
            // The "helper.public_ip_url" system property points the look-up elsewhere (a local
            // server in tests).
            val url = URL(System.getProperty("helper.public_ip_url", "https://api.ipify.org"))
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 3000
            val reader = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8))
            publicIp = reader.use { it.readText() }
        } catch (e: Exception) {
            // Offline or failed
        }

        NetworkInfo(
            ipv4,
            ipv6,
            publicIp,
            dnsServers.getOrNull(0) ?: "None",
            dnsServers.getOrNull(1) ?: "None",
            gateway,
            mask,
            linkProperties.interfaceName ?: "Unknown",
            readHttpProxy()
        )
    }

    /** A prefix length of 24 gives "255.255.255.0". */
    private fun prefixToMask(prefixLength: Int): String {
        val bits = if (prefixLength == 0) 0L else (0xFFFFFFFFL shl (32 - prefixLength)) and 0xFFFFFFFFL
        return (3 downTo 0).joinToString(".") { ((bits shr (it * 8)) and 0xFF).toString() }
    }

    private fun readHttpProxy(): String {
        val proxy = Settings.Global.getString(context.contentResolver, Settings.Global.HTTP_PROXY)
        return if (proxy.isNullOrBlank()) "Disabled" else proxy
    }

    suspend fun setProxy(host: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            // A blank host stores an empty combined value, while the separate host and port keys
            // are still written.
            val combined = if (host.isBlank()) "" else "$host:$port"
            Settings.Global.putString(context.contentResolver, Settings.Global.HTTP_PROXY, combined)
            Settings.Global.putString(context.contentResolver, "global_http_proxy_host", host)
            Settings.Global.putInt(context.contentResolver, "global_http_proxy_port", port)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * This writes an empty host and port 0 through the same path, so it returns false on the same
     * failures.
     */
    suspend fun clearProxy(): Boolean = setProxy("", 0)
}
