package com.torbefen.helper.ui.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.NetworkHelperFragmentBinding
import app.feature.NativeAdLoader
import app.ping.PingViewModel
import com.torbefen.helper.R
import device.info.NetworkInfo

/** The active network's addresses, refreshed while shown, and the global HTTP proxy. */
class NetworkHelperFragment : Fragment() {

    private var _binding: NetworkHelperFragmentBinding? = null
    private val b get() = _binding!!
    private val viewModel: PingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NetworkHelperFragmentBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.layoutIpv4.tvLabel.setText(R.string.nethelper_ipv4)
        b.layoutIpv6.tvLabel.setText(R.string.nethelper_ipv6)
        b.layoutPublicIp.tvLabel.setText(R.string.nethelper_public_ip)
        b.layoutDns1.tvLabel.setText(R.string.nethelper_dns1)
        b.layoutDns2.tvLabel.setText(R.string.nethelper_dns2)
        b.layoutGateway.tvLabel.setText(R.string.nethelper_gateway)
        b.layoutInterface.tvLabel.setText(R.string.nethelper_interface)

        viewModel.data.observe(viewLifecycleOwner) { showInfo(it) }
        viewModel.status.observe(viewLifecycleOwner) { ok ->
            Toast.makeText(
                requireContext(),
                if (ok) R.string.nethelper_proxy_success else R.string.nethelper_proxy_failed,
                Toast.LENGTH_SHORT
            ).show()
        }

        b.applyProxyButton.setOnClickListener {
            val host = b.hostEditText.text?.toString()?.trim().orEmpty()
            if (host.isEmpty()) {
                b.hostInputLayout.error = getString(R.string.nethelper_host_required)
                return@setOnClickListener
            }
            b.hostInputLayout.error = null
            viewModel.applyProxy(host, b.portEditText.text?.toString()?.trim().orEmpty())
        }
        b.clearProxyButton.setOnClickListener { viewModel.clearProxy() }

        NativeAdLoader.INSTANCE.showAdIn(b.adContainer)
    }

    private fun showInfo(info: NetworkInfo) {
        b.layoutIpv4.tvValue.text = info.ipv4
        b.layoutIpv6.tvValue.text = info.ipv6
        b.layoutPublicIp.tvValue.text = info.publicIp
        b.layoutDns1.tvValue.text = info.dns1
        b.layoutDns2.tvValue.text = info.dns2
        b.layoutGateway.tvValue.text = info.gateway
        b.layoutInterface.tvValue.text = info.interfaceName
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onPause() {
        viewModel.stopPolling()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
