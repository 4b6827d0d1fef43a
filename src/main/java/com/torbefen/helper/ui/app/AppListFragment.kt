/*
 * Lists installed user apps with live filtering and two row actions. The fragment owns its view
 * binding for the view's lifetime. It wires the search field to its view model's filter and
 * observes the filtered list and the loading flag with the view's lifecycle. Row taps build a
 * details dialog from PackageInfoReader's detail map. The extract action copies the APK to cache
 * and offers it to a share chooser. Both actions run in coroutines tied to the view lifecycle.
 */
package com.torbefen.helper.ui.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentAppListBinding
import app.device.PackageInfoReader
import app.feature.NativeAdLoader
import app.ui.list.AppAdapter
import app.viewmodel.AppPermissionViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torbefen.helper.R
import device.info.AppInfo
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Installed user apps with search; a row shows the app's details, its extract button shares a copy
 * of the APK.
 */
class AppListFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading b outside that window throws.
     */
    private var _binding: FragmentAppListBinding? = null
    private val b get() = _binding!!
    /**
     * Scoped to this fragment, so the loaded list survives view recreation such as a rotation.
     */
    private val viewModel: AppPermissionViewModel by viewModels()
    private lateinit var appAdapter: AppAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appAdapter = AppAdapter({ showDetails(it) }, { extractApk(it) })
        b.appListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.appListRecyclerView.adapter = appAdapter

        // Every edit refilters; a null Editable becomes the empty query, which shows all apps.
        b.searchEditText.doAfterTextChanged { viewModel.filterApps(it?.toString().orEmpty()) }
        // Clearing the text fires the listener above, so the full list returns without a separate
        // call.
        b.clearSearchButton.setOnClickListener { b.searchEditText.text.clear() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, when b would
        // throw.
        viewModel.apps.observe(viewLifecycleOwner) { appAdapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            b.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Runs on every view creation, so returning to this screen reloads the list; the stored
        // query is reapplied when loading ends.
        viewModel.loadApps()

        NativeAdLoader.INSTANCE.showAdIn(b.adContainer)
    }

    private fun showDetails(app: AppInfo) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A new reader is made per call, and the coroutine is cancelled together with the view
            // lifecycle.
            val details = PackageInfoReader(requireContext()).loadPackageDetails(app.packageName)
            val text = StringBuilder()
            for ((key, label) in DETAIL_LABELS) {
                // Keys missing from the details are skipped. A list prints its label with a count,
                // e.g. "(3)" for three permissions, followed by one entry per line.
                when (val value = details[key] ?: continue) {
                    is List<*> -> text.append('\n').append(getString(label)).append(" (")
                        .append(value.size).append(")\n").append(value.joinToString("\n")).append('\n')
                    // The install and update times are the only Long values.
                    is Long -> text.append(getString(label)).append(": ")
                        .append(DateFormat.getDateTimeInstance().format(Date(value))).append('\n')
                    else -> text.append(getString(label)).append(": ").append(value).append('\n')
                }
            }
            // trim removes the blank line left when a list section comes first, as well as the
            // final newline.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(app.appName)
                .setMessage(text.trim())
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Copies the APK into cache/extracted_apks and offers it through the FileProvider.
     */
    private fun extractApk(app: AppInfo) {
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            val file = PackageInfoReader(context).copyApkToCache(app)
            // A null file means the copy failed: the user sees a toast and nothing is shared.
            if (file == null) {
                Toast.makeText(context, R.string.app_extract_failed, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The authority is the app id plus ".fileprovider"; getUriForFile throws if no
            // provider with that authority covers the file.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            // The read grant lets the chosen app open the content URI without any file access of
            // its own.
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.app_share_apk)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        /** The keys of PackageInfoReader.loadPackageDetails, in the order shown. */
        val DETAIL_LABELS = listOf(
            "minSdk" to R.string.app_detail_min_sdk,
            "targetSdk" to R.string.app_detail_target_sdk,
            "source_dir" to R.string.app_detail_source_dir,
            "uid" to R.string.app_detail_uid,
            "first_install" to R.string.app_detail_first_install,
            "last_update" to R.string.app_detail_last_update,
            "permissions" to R.string.app_detail_permissions,
            "activities" to R.string.app_detail_activities,
            "receivers" to R.string.app_detail_receivers,
            "providers" to R.string.app_detail_providers
        )
    }
}
