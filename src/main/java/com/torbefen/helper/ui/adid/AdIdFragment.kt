/*
 * Shows the advertising id from AdIdViewModel and lets the user copy it, refresh it, mask or
 * unmask it, and open the system ad settings. onViewCreated wires the buttons, observes the view
 * model's state and requests a refresh. renderState draws each state and keeps the id in adId for
 * copying and masking. The binding exists only between onCreateView and onDestroyView.
 */
package com.torbefen.helper.ui.adid

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.adid.AdIdViewModel
import app.binding.FragmentAdIdBinding
import app.device.AdIdProvider.AdIdResult
import app.device.AdIdProvider.AdIdResult.Error as ErrorResult
import app.device.AdIdProvider.AdIdResult.Idle
import app.device.AdIdProvider.AdIdResult.Success as SuccessResult
import app.device.AdIdProvider.FailureReason
import app.feature.NativeAdLoader
import com.torbefen.helper.R
import java.text.DateFormat

class AdIdFragment : Fragment() {

    private var _binding: FragmentAdIdBinding? = null
    /**
     * b throws if it is read after onDestroyView has cleared _binding, so use it only while the
     * view exists.
     */
    private val b get() = _binding!!
    private val viewModel: AdIdViewModel by viewModels()

    /**
     * Holds the last successfully fetched id. Error clears it and Idle leaves it as it was; copy
     * and the masked display both read it.
     */
    private var adId: String? = null

    // When true, only the start and end of the ad id are shown.
    private var isAdIdMasked = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdIdBinding.inflate(inflater, container, false)
        return b.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        b.btnCopy.setOnClickListener { this.copyAdId(it) }
        b.btnRefresh.setOnClickListener { this.onRefreshClick(it) }
        b.btnToggleMask.setOnClickListener { this.onToggleClick(it) }
        b.btnOpenAdSettings.setOnClickListener { this.onSettingsClick(it) }

        observeState()
        // Asks for a fetch each time the view is created, including when the fragment returns from
        // the back stack.
        viewModel.refresh()

        NativeAdLoader.INSTANCE.showAdIn(b.adContainer)
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before
        // onDestroyView clears the binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: AdIdResult) {
        when (state) {
            is SuccessResult -> {
                adId = state.adId
                b.progressBar.visibility = View.GONE
                b.tvAdId.visibility = View.VISIBLE
                b.tvFetchMeta.visibility = View.VISIBLE
                b.tvTrackStatus.visibility = View.VISIBLE
                // This relies on adId having been set just above, and picks the masked or full
                // text from it.
                this.updateAdIdText()
                b.tvTrackStatus.text = getString(
                    R.string.ad_id_tracking_status_format,
                    if (state.limitAdTrackingEnabled) getString(R.string.ad_id_tracking_limited) else getString(R.string.ad_id_tracking_normal)
                )
                // Uses a short date style and a medium time style in the device locale, so the
                // time normally includes seconds.
                val formattedFetchTime = DateFormat.getDateTimeInstance(
                    DateFormat.SHORT,
                    DateFormat.MEDIUM
                ).format(state.fetchedAtMillis)
                b.tvFetchMeta.text = getString(
                    R.string.ad_id_fetch_meta_format,
                    formattedFetchTime,
                    state.elapsedMs
                )
                // Order matters: an all-zero id is reported even when tracking is also limited.
                b.tvDiagnosis.text = when {
                    state.allZeroId -> getString(R.string.ad_id_diagnosis_all_zero)
                    state.limitAdTrackingEnabled -> getString(R.string.ad_id_diagnosis_limited)
                    else -> getString(R.string.ad_id_diagnosis_ok)
                }
                b.btnCopy.isEnabled = true
                b.btnToggleMask.isEnabled = true
                b.btnRefresh.isEnabled = true
                b.btnOpenAdSettings.isEnabled = true
            }

            is ErrorResult -> {
                // Clearing adId means a later copy shows a failure toast rather than copying a
                // stale id.
                adId = null
                b.progressBar.visibility = View.GONE
                b.tvAdId.visibility = View.VISIBLE
                b.tvFetchMeta.visibility = View.GONE
                b.tvTrackStatus.visibility = View.GONE
                b.tvAdId.text = getString(R.string.ad_id_get_failed)
                b.tvDiagnosis.text = this.describeError(state)
                b.btnCopy.isEnabled = false
                b.btnToggleMask.isEnabled = false
                b.btnRefresh.isEnabled = true
                b.btnOpenAdSettings.isEnabled = true
            }

            is Idle -> {
                // Idle is the loading state. Only the visibility changes, so tvAdId keeps its old
                // text while it is hidden.
                b.progressBar.visibility = View.VISIBLE
                b.tvAdId.visibility = View.GONE
                b.tvFetchMeta.visibility = View.GONE
                b.tvTrackStatus.visibility = View.GONE
                b.btnCopy.isEnabled = false
                b.btnToggleMask.isEnabled = false
                b.btnRefresh.isEnabled = false
                b.btnOpenAdSettings.isEnabled = false
                b.tvDiagnosis.text = getString(R.string.ad_id_loading_diagnosis)
            }
        }
    }

    private fun describeError(error: ErrorResult): String {
        return when (error.reason) {
            FailureReason.PLAY_SERVICES_UNAVAILABLE -> getString(R.string.ad_id_error_play_services)
            FailureReason.NETWORK -> getString(R.string.ad_id_error_network)
            FailureReason.SECURITY -> getString(R.string.ad_id_error_security)
            FailureReason.EMPTY_ID -> getString(R.string.ad_id_error_empty)
            // UNKNOWN is the only reason that shows detail. A null detail falls back to a generic
            // placeholder string.
            FailureReason.UNKNOWN -> getString(
                R.string.ad_id_error_unknown,
                error.detail ?: getString(R.string.unknown_value)
            )
        }
    }

    private fun copyAdId(view: View) {
        val value = adId
        // Fallback for when no id has been loaded, for example if copy is pressed before any state
        // has been rendered.
        if (value.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                R.string.ad_id_get_failed,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(getString(R.string.ad_id_clip_label), value)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(
            requireContext(),
            R.string.ad_id_copy_success,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onRefreshClick(view: View) {
        viewModel.refresh()
    }

    private fun onToggleClick(view: View) {
        this.isAdIdMasked = !isAdIdMasked
        this.updateAdIdText()
    }

    private fun onSettingsClick(view: View) {
        this.openAdSettings()
    }

    private fun openAdSettings() {
        // The actions are tried in order, and the first one an installed activity can handle is
        // started. If neither resolves, a toast is shown instead.
        val candidateIntents = listOf(
            Intent("com.google.android.gms.settings.ADS_PRIVACY"),
            Intent("com.google.android.gms.settings.ADS_SETTINGS")
        )
        val packageManager = requireContext().packageManager
        val targetIntent = candidateIntents.firstOrNull { intent ->
            intent.resolveActivity(packageManager) != null
        }
        if (targetIntent != null) {
            startActivity(targetIntent)
        } else {
            Toast.makeText(
                requireContext(),
                R.string.ad_id_settings_not_available,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateAdIdText() {
        // Does nothing until an id has loaded, so the toggle button's label also stays unchanged
        // until then.
        val value = adId ?: return
        b.tvAdId.text = if (isAdIdMasked) {
            maskAdId(value)
        } else {
            value
        }
        // The label names what the next press will do: show the full id when it is masked, and
        // hide part of it when it is shown.
        b.btnToggleMask.text = if (isAdIdMasked) {
            getString(R.string.ad_id_show_full)
        } else {
            getString(R.string.ad_id_hide_part)
        }
    }

    private fun maskAdId(value: String): String {
        // Ids of 12 characters or fewer are shown unchanged. Longer ones keep the first 8 and last
        // 4 characters, e.g. "0123456789abcdef" becomes "01234567****-****-cdef".
        if (value.length <= 12) return value
        val start = value.take(8)
        val end = value.takeLast(4)
        return "$start****-****-$end"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to the destroyed view. b must not
        // be used after this.
        _binding = null
    }
}
