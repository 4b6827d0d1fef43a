/*
 * Reads Android system properties by running the getprop command and parsing each output line into
 * a Property key/value pair. Separately, it filters a property list by a case-insensitive
 * substring match on key or value. filterProperties can narrow a list like the one
 * loadSystemProperties returns.
 */
package app.device

import device.info.Property
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppSearcher {
    fun filterProperties(all: List<Property>, query: String): List<Property> {
        // A blank query returns the input list itself. Otherwise, a query of "SDK" matches a key
        // such as "ro.build.version.sdk".
        if (query.isBlank()) return all
        val lowerQuery = query.lowercase()
        return all.filter {
            it.key.lowercase().contains(lowerQuery) ||
                    it.value.lowercase().contains(lowerQuery)
        }
    }

    suspend fun loadSystemProperties(): List<Property> = withContext(Dispatchers.IO) {
        val propertyList = mutableListOf<Property>()
        try {
            val process = Runtime.getRuntime().exec("getprop")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                // Lines are expected as [key]: [value]. The split happens only at the first "]:
                // [", so a value containing that sequence stays whole, and lines without it are
                // skipped.
                val parts = line?.split("]: [", limit = 2)
                if (parts?.size == 2) {
                    val key = parts[0].substringAfter("[").trim()
                    // substringBeforeLast strips only the closing bracket, so brackets inside the
                    // value are kept.
                    val value = parts[1].substringBeforeLast("]").trim()
                    propertyList.add(Property(key, value))
                }
            }
            process.waitFor()
            reader.close()

        } catch (e: Exception) {
            // On any exception, the properties parsed so far are returned, and the list is empty
            // if exec itself fails.
            e.printStackTrace()
        }
        return@withContext propertyList
    }
}
