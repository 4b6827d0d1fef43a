package com.torbefen.helper.ui.network

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.DialogNetworkResultBinding
import app.binding.NetworkToolsFragmentBinding
import app.feature.DiagnosticRecord
import app.feature.DiagnosticStore
import app.feature.NativeAdLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torbefen.helper.R
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.DateFormat
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ping, DNS, port test and scan, TLS check, traceroute and whois; each run goes to the diagnostic
 * history, which can be listed and exported.
 */
class NetworkToolsFragment : Fragment() {

    private class Outcome(val status: String, val summary: String, val raw: String)

    private var _binding: NetworkToolsFragmentBinding? = null
    private val b get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NetworkToolsFragmentBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.btnPing.setOnClickListener {
            val host = read(b.tilPingHost, b.etPingHost, R.string.nettools_error_host, ::parseHost)
                ?: return@setOnClickListener
            run(R.string.nettools_ping, host) { ping(it, host) }
        }
        b.btnDnsLookup.setOnClickListener {
            val host = read(b.tilDnsHost, b.etDnsHost, R.string.nettools_error_host, ::parseHost)
                ?: return@setOnClickListener
            run(R.string.nettools_dns, host) { ctx ->
                val addresses = InetAddress.getAllByName(host)
                Outcome(SUCCESS, ctx.getString(R.string.nettools_dns_summary, addresses.size),
                    addresses.joinToString("\n") { it.hostAddress.orEmpty() })
            }
        }
        b.btnPortTest.setOnClickListener {
            val host = read(b.tilPortTestHost, b.etPortTestHost, R.string.nettools_error_host, ::parseHost)
            val port = read(b.tilPortTestPort, b.etPortTestPort, R.string.nettools_error_port, ::parsePort)
            if (host == null || port == null) return@setOnClickListener
            run(R.string.nettools_port_test, "$host:$port") { ctx ->
                val error = connectError(host, port, 3000)
                if (error == null) {
                    Outcome(SUCCESS, ctx.getString(R.string.nettools_port_open, port), "$host:$port open")
                } else {
                    Outcome(FAILED, ctx.getString(R.string.nettools_port_closed, port), "$host:$port closed ($error)")
                }
            }
        }
        b.btnPortScan.setOnClickListener {
            val host = read(b.tilScanHost, b.etScanHost, R.string.nettools_error_host, ::parseHost)
            val ports = read(b.tilScanPorts, b.etScanPorts, R.string.nettools_error_ports, ::parsePorts)
            if (host == null || ports == null) return@setOnClickListener
            run(R.string.nettools_port_scan, "$host ${b.etScanPorts.text.toString().trim()}", true) { ctx ->
                val open = ports.filter { connectError(host, it, 500) == null }
                Outcome(
                    if (open.isEmpty()) WARNING else SUCCESS,
                    if (open.isEmpty()) ctx.getString(R.string.nettools_scan_none)
                    else ctx.getString(R.string.nettools_scan_summary, open.joinToString(", ")),
                    ports.joinToString("\n") { if (it in open) "$it open" else "$it closed" })
            }
        }
        b.btnSslCheck.setOnClickListener {
            val target = read(b.tilSslHost, b.etSslHost, R.string.nettools_error_host, ::parseHostPort)
                ?: return@setOnClickListener
            run(R.string.nettools_tls, "${target.first}:${target.second}") { tls(it, target.first, target.second) }
        }
        b.btnTraceRoute.setOnClickListener {
            val host = read(b.tilTraceHost, b.etTraceHost, R.string.nettools_error_host, ::parseHost)
                ?: return@setOnClickListener
            run(R.string.nettools_traceroute, host) { traceroute(it, host) }
        }
        b.btnWhois.setOnClickListener {
            val query = read(b.tilWhoisHost, b.etWhoisHost, R.string.nettools_error_host, ::parseHost)
                ?: return@setOnClickListener
            run(R.string.nettools_whois, query) { whois(it, query) }
        }
        b.btnHistory.setOnClickListener { showHistory() }
        b.btnExportReport.setOnClickListener { exportReport() }

        NativeAdLoader.INSTANCE.showAdIn(b.adContainer)
    }

    /** The field's trimmed text parsed, or null with the error shown on its layout. */
    private fun <T> read(til: TextInputLayout, field: TextInputEditText, errorRes: Int, parse: (String) -> T?): T? {
        val value = parse(field.text?.toString()?.trim().orEmpty())
        til.error = if (value == null) getString(errorRes) else null
        return value
    }

    /** Runs the tool off the main thread, records the run and shows its result. */
    private fun run(toolRes: Int, request: String, isPortScan: Boolean = false, work: (Context) -> Outcome) {
        val ctx = requireContext()
        val tool = getString(toolRes)
        viewLifecycleOwner.lifecycleScope.launch {
            val outcome = withContext(Dispatchers.IO) {
                try {
                    work(ctx)
                } catch (e: Exception) {
                    Outcome(FAILED, ctx.getString(R.string.nettools_failed_summary, e.message ?: e.javaClass.simpleName), e.toString())
                }
            }
            DiagnosticStore.INSTANCE.addRecord(ctx,
                DiagnosticRecord(System.currentTimeMillis(), tool, request, outcome.status, outcome.summary, outcome.raw))
            showResult(tool, outcome, isPortScan)
        }
    }

    private fun ping(ctx: Context, host: String): Outcome {
        val out = exec("ping", "-c", "4", host)
        val received = Regex("(\\d+) (?:packets )?received").find(out)?.groupValues?.get(1)?.toInt() ?: 0
        val average = Regex("= [\\d.]+/([\\d.]+)/").find(out)?.groupValues?.get(1) ?: "-"
        val status = when {
            received == 4 -> SUCCESS
            received > 0 -> WARNING
            else -> FAILED
        }
        return Outcome(status, ctx.getString(R.string.nettools_ping_summary, received, 4, average), out)
    }

    /** One ping per hop with a growing TTL, up to 30 hops or the first reply from the host. */
    private fun traceroute(ctx: Context, host: String): Outcome {
        val lines = StringBuilder()
        for (ttl in 1..30) {
            val out = exec("ping", "-c", "1", "-W", "1", "-t", ttl.toString(), host)
            val reply = Regex("bytes from (.+?): ").find(out)
            val hop = reply?.groupValues?.get(1)
                ?: Regex("From (.+?) icmp_seq=\\d+ Time to live exceeded").find(out)?.groupValues?.get(1)
                ?: "*"
            val time = Regex("time=([\\d.]+ ms)").find(out)?.groupValues?.get(1).orEmpty()
            lines.append("$ttl  $hop  $time".trimEnd()).append('\n')
            if (reply != null) {
                return Outcome(SUCCESS, ctx.getString(R.string.nettools_trace_reached, ttl), lines.toString().trimEnd())
            }
        }
        return Outcome(WARNING, ctx.getString(R.string.nettools_trace_not_reached, 30), lines.toString().trimEnd())
    }

    private fun tls(ctx: Context, host: String, port: Int): Outcome {
        val plain = Socket()
        plain.connect(InetSocketAddress(host, port), 5000)
        plain.soTimeout = 5000
        // The default context holds the device's trusted certificates.
        (SSLContext.getDefault().socketFactory.createSocket(plain, host, port, true) as SSLSocket).use { socket ->
            socket.startHandshake()
            val session = socket.session
            val cert = session.peerCertificates[0] as X509Certificate
            val valid = try {
                cert.checkValidity()
                true
            } catch (e: CertificateException) {
                false
            }
            return Outcome(
                if (valid) SUCCESS else WARNING,
                ctx.getString(R.string.nettools_tls_summary, session.protocol, session.cipherSuite),
                "Protocol: ${session.protocol}\nCipher: ${session.cipherSuite}\n" +
                    "Subject: ${cert.subjectX500Principal.name}\nIssuer: ${cert.issuerX500Principal.name}\n" +
                    "Valid from: ${cert.notBefore}\nValid until: ${cert.notAfter}")
        }
    }

    /** The whois protocol: the query and CRLF to port 43 of the server, then the whole answer. */
    private fun whois(ctx: Context, query: String): Outcome {
        // The helper.whois_host and helper.whois_port system properties point it elsewhere (a
        // local server in tests).
        val server = System.getProperty("helper.whois_host", "whois.iana.org")
        Socket().use { socket ->
            socket.connect(InetSocketAddress(server, Integer.getInteger("helper.whois_port", 43)), 5000)
            socket.soTimeout = 10000
            socket.getOutputStream().apply {
                write("$query\r\n".toByteArray())
                flush()
            }
            val answer = socket.getInputStream().bufferedReader().readText()
            return Outcome(if (answer.isBlank()) WARNING else SUCCESS,
                ctx.getString(R.string.nettools_whois_summary, answer.lines().count { it.isNotBlank() }, server), answer)
        }
    }

    private fun showResult(tool: String, outcome: Outcome, isPortScan: Boolean) {
        val d = DialogNetworkResultBinding.inflate(layoutInflater)
        d.tvSummary.text = outcome.summary
        d.tvResult.text = outcome.raw
        val (statusText, statusColor) = when (outcome.status) {
            SUCCESS -> R.string.nettools_status_success to R.color.nettools_success
            WARNING -> R.string.nettools_status_warning to R.color.nettools_warning
            else -> R.string.nettools_status_failed to R.color.nettools_failed
        }
        d.chipStatus.setText(statusText)
        d.chipStatus.setChipBackgroundColorResource(statusColor)
        d.btnToggleRaw.setOnClickListener {
            val show = d.rawResultContainer.visibility != View.VISIBLE
            d.rawResultContainer.visibility = if (show) View.VISIBLE else View.GONE
            d.btnToggleRaw.setText(if (show) R.string.nettools_hide_raw else R.string.nettools_show_raw)
        }
        d.btnCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(tool, d.tvResult.text))
            Toast.makeText(requireContext(), R.string.nettools_copied, Toast.LENGTH_SHORT).show()
        }
        d.btnShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, tool)
                .putExtra(Intent.EXTRA_TEXT, "${outcome.summary}\n\n${d.tvResult.text}")
            startActivity(Intent.createChooser(send, tool))
        }
        d.btnFilterOpenPorts.visibility = if (isPortScan) View.VISIBLE else View.GONE
        d.btnFilterOpenPorts.setOnClickListener {
            d.tvResult.text = outcome.raw.lines().filter { it.endsWith(" open") }.joinToString("\n")
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(tool)
            .setView(d.rootView)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showHistory() {
        val records = DiagnosticStore.INSTANCE.loadRecords(requireContext())
        if (records.isEmpty()) {
            Toast.makeText(requireContext(), R.string.nettools_no_records, Toast.LENGTH_SHORT).show()
            return
        }
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
        val items = records.map { "${format.format(it.timestamp)}  ${it.tool}  ${it.request}\n${it.summary}" }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.nettools_history)
            .setItems(items.toTypedArray(), null)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun exportReport() {
        val ctx = requireContext()
        val files = DiagnosticStore.INSTANCE.exportReport(ctx)
        if (files == null) {
            Toast.makeText(ctx, R.string.nettools_no_records, Toast.LENGTH_SHORT).show()
            return
        }
        val authority = ctx.packageName + ".fileprovider"
        val uris = arrayListOf(
            FileProvider.getUriForFile(ctx, authority, files.first),
            FileProvider.getUriForFile(ctx, authority, files.second))
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.nettools_share_report)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val SUCCESS = "success"
        const val WARNING = "warning"
        const val FAILED = "failed"
        val HOST = Regex("[A-Za-z0-9._:-]+")

        fun parseHost(text: String): String? = text.takeIf { HOST.matches(it) }

        fun parsePort(text: String): Int? = text.toIntOrNull()?.takeIf { it in 1..65535 }

        /** "22,80,443" or "20-25". */
        fun parsePorts(text: String): List<Int>? {
            val range = Regex("(\\d+)-(\\d+)").matchEntire(text)
            val ports = if (range != null) {
                val first = parsePort(range.groupValues[1]) ?: return null
                val last = parsePort(range.groupValues[2]) ?: return null
                (first..last).toList()
            } else {
                text.split(',').map { parsePort(it.trim()) ?: return null }
            }
            return ports.takeIf { it.isNotEmpty() }
        }

        /** "host" or "host:port", port 443 when left out. */
        fun parseHostPort(text: String): Pair<String, Int>? {
            val match = Regex("([A-Za-z0-9._-]+)(?::(\\d+))?").matchEntire(text) ?: return null
            val port = if (match.groupValues[2].isEmpty()) 443 else parsePort(match.groupValues[2]) ?: return null
            return match.groupValues[1] to port
        }

        /** Null when a TCP connect succeeds within the timeout, else what stopped it. */
        fun connectError(host: String, port: Int, timeout: Int): String? = try {
            Socket().use { it.connect(InetSocketAddress(host, port), timeout) }
            null
        } catch (e: IOException) {
            e.toString()
        }

        fun exec(vararg command: String): String {
            val process = ProcessBuilder(*command).redirectErrorStream(true).start()
            val out = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            return out
        }
    }
}
