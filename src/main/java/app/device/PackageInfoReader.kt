/*
 * Reads installed-package data through PackageManager on the IO dispatcher. It lists installed
 * apps as AppInfo, gathers per-package details into a string-keyed map, and copies an app's APK
 * into a cache subfolder. copyApkToCache relies on the sourceDir stored in an AppInfo, like those
 * listInstalledApps builds. Failures are printed and become null or a partly filled map rather
 * than being thrown.
 */
package app.device

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import device.info.AppInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageInfoReader(private val context: Context) {

    /**
     * Any failure, including a missing or unreadable source file, returns null. The nested use
     * blocks close both streams even if the copy throws.
     */
    suspend fun copyApkToCache(app: AppInfo): File? = withContext(Dispatchers.IO) {
        try {
            val sourceFile = File(app.sourceDir)
            val cacheDir = File(context.cacheDir, "extracted_apks")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            // The name comes from the label and version, so two apps with the same label and
            // version share one file. An existing file is overwritten. A separator in either
            // becomes '_', so the file stays in cacheDir.
            val destFile = File(cacheDir, "${app.appName}_v${app.versionName}.apk".replace(File.separatorChar, '_'))

            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }
            return@withContext destFile
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * Map values mix types (Int, Long, String, List<String>), so callers must cast by key. minSdk
     * is an Int on API 24 and above and the string "N/A" below that. An unknown package leaves the
     * map empty, and a failure partway keeps the keys already set.
     */
    suspend fun loadPackageDetails(packageName: String): Map<String, Any> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val details = mutableMapOf<String, Any>()
        try {
            // Without these flag bits, the activity, receiver, provider and permission arrays stay
            // null, and the lists below fall back to empty.
            val info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)

            info.applicationInfo?.let { app ->
                details["minSdk"] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.minSdkVersion else "N/A"
                details["targetSdk"] = app.targetSdkVersion
                details["source_dir"] = app.sourceDir
                details["uid"] = app.uid
            }

            details["permissions"] = info.requestedPermissions?.toList() ?: emptyList<String>()
            details["activities"] = info.activities?.map { it.name } ?: emptyList<String>()
            details["receivers"] = info.receivers?.map { it.name } ?: emptyList<String>()
            details["providers"] = info.providers?.map { it.name } ?: emptyList<String>()
            details["first_install"] = info.firstInstallTime
            details["last_update"] = info.lastUpdateTime

        } catch (e: Exception) {
            e.printStackTrace()
        }
        details
    }

    /**
     * Entries without applicationInfo are skipped. System apps are detected by the FLAG_SYSTEM bit
     * and dropped unless includeSystemApps is set. The version code uses longVersionCode on API 28
     * and above and widens the int code before that.
     */
    suspend fun listInstalledApps(includeSystemApps: Boolean): List<AppInfo> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val flags = 0
        val packages = pm.getInstalledPackages(flags)
        val appList = mutableListOf<AppInfo>()

        for (pack in packages) {
            val appInfo = pack.applicationInfo ?: continue
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

            if (!includeSystemApps && isSystem) continue

            appList.add(
                AppInfo(
                    appInfo.loadLabel(pm).toString(),
                    pack.packageName,
                    appInfo.loadIcon(pm),
                    pack.versionName ?: "N/A",
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pack.longVersionCode else pack.versionCode.toLong(),
                    appInfo.sourceDir,
                    isSystem,
                    pack.firstInstallTime
                )
            )
        }
        // The sort puts the newest first install first. Because the sort is stable, apps with
        // equal install times keep PackageManager's order.
        appList.sortedByDescending { it.installTime }
    }
}
