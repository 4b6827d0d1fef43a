/*
 * Robolectric tests that drive the network tools screen of MainActivity through its real views:
 * each test starts the activity, opens the screen from home, types into fields, clicks a tool
 * button and waits for the result dialog, then checks its summary, raw text, status chip and
 * buttons. The port, TLS and whois tests run their own servers on the loopback address so each
 * answer is known in advance. The TLS and whois tests change JVM-wide state (the default
 * SSLContext and system properties) and put it back in finally blocks. Input validation, the
 * history list and report export are checked as well.
 */
package com.torbefen.helper.ui.network;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.feature.DiagnosticStore;
import com.google.android.material.textfield.TextInputLayout;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

import javax.net.ssl.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkToolsFragmentTest {

    /**
     * Opens the screen from home by its title string and returns the same activity, so callers can
     * look up views on it.
     */
    private static MainActivity open(ActivityController<MainActivity> c) {
        openFromHome(c.get(), R.string.network_tools);
        return c.get();
    }

    /** Fills the fields (id, text, id, text ...), taps the button and waits for the result dialog. */
    private static Dialog run(MainActivity a, int button, Object... fields) {
        // The varargs are read in pairs, a view id (Integer) then its text (String); for example
        // (R.id.etDnsHost, "localhost") fills one field. An odd count or swapped types throws.
        // Fields left out keep their earlier text, and later runs in the same test rely on that.
        for (int i = 0; i < fields.length; i += 2) ((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        // The count is taken before the click because earlier result dialogs are never dismissed,
        // so only a rise in the count shows that this click produced a dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(button).performClick();
        idleUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        // The newest shown dialog is taken as the result, which holds only if this click shows
        // exactly one dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String error(MainActivity a, int id) {
        // String.valueOf turns a missing error into "null", so a field with no error fails the
        // assertion instead of throwing.
        return String.valueOf(((TextInputLayout) a.findViewById(id)).getError());
    }

    private static ServerSocket listen() throws Exception {
        // Port 0 lets the system choose a free port, and the socket is bound to loopback only,
        // with a backlog of 50.
        return new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * The listener is closed as the try block ends, so the returned port had a listener a moment
     * ago and has none now, which makes a port test report it closed.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket s = listen()) {
            return s.getLocalPort();
        }
    }

    @Test
    public void dnsLookupOfLocalhostAndTheDialogButtons() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = open(c);
            Dialog d = run(a, R.id.btnDnsLookup, R.id.etDnsHost, "localhost");
            // The address count depends on how the host resolves localhost, so only the form is
            // checked, for example "2 addresses".
            assertTrue(text(d, R.id.tvSummary), text(d, R.id.tvSummary).matches("\\d+ addresses"));
            String raw = text(d, R.id.tvResult);
            assertTrue(raw, raw.contains("127.0.0.1"));
            assertEquals("Success", text(d, R.id.chipStatus));
            // The open-ports filter appears only for scan results; a DNS result hides it.
            assertEquals(View.GONE, d.findViewById(R.id.btnFilterOpenPorts).getVisibility());

            d.findViewById(R.id.btnToggleRaw).performClick();
            // One click hides the raw container, so it is visible when the dialog first opens.
            assertEquals(View.GONE, d.findViewById(R.id.rawResultContainer).getVisibility());
            d.findViewById(R.id.btnCopy).performClick();
            ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
            assertEquals(raw, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            d.findViewById(R.id.btnShare).performClick();
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Only the end of the shared text is checked, so the share text may carry a prefix
            // before the raw result.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(raw));
            // Exactly one diagnostic record is stored for this single lookup.
            assertEquals(1, DiagnosticStore.INSTANCE.loadRecords(a).size());
        }
    }

    @Test
    public void portTestAndScanTellOpenFromClosedAndFilterTheOpenOnes() throws Exception {
        try (ActivityController<MainActivity> c = startMain(); ServerSocket server = listen()) {
            MainActivity a = open(c);
            int p = server.getLocalPort();
            int closed = closedPort();
            Dialog d = run(a, R.id.btnPortTest, R.id.etPortTestHost, "127.0.0.1", R.id.etPortTestPort, "" + p);
            assertEquals("Port " + p + " is open", text(d, R.id.tvSummary));
            d = run(a, R.id.btnPortTest, R.id.etPortTestPort, "" + closed);
            assertEquals("Port " + closed + " is closed", text(d, R.id.tvSummary));
            assertEquals("Failed", text(d, R.id.chipStatus));

            d = run(a, R.id.btnPortScan, R.id.etScanHost, "127.0.0.1", R.id.etScanPorts, p + "," + closed);
            assertEquals("Open ports: " + p, text(d, R.id.tvSummary));
            // Each requested port gets one line in the order given, for example "8080 open\n8081
            // closed".
            assertEquals(p + " open\n" + closed + " closed", text(d, R.id.tvResult));
            assertEquals(View.VISIBLE, d.findViewById(R.id.btnFilterOpenPorts).getVisibility());
            d.findViewById(R.id.btnFilterOpenPorts).performClick();
            assertEquals(p + " open", text(d, R.id.tvResult));

            // The range from p-1 to p+1 covers three ports and gives three lines. The neighbours
            // of p may be open or closed depending on other processes, so the checks after
            // filtering hold either way.
            d = run(a, R.id.btnPortScan, R.id.etScanPorts, (p - 1) + "-" + (p + 1));
            assertEquals(3, text(d, R.id.tvResult).split("\n").length);
            d.findViewById(R.id.btnFilterOpenPorts).performClick();
            assertTrue(text(d, R.id.tvResult).contains(p + " open"));
            // Removing every "N open" line leaves nothing, which proves that no closed line
            // survives the filter.
            assertTrue(text(d, R.id.tvResult).replaceAll("\\d+ open\\n?", "").isEmpty());
        }
    }

    @Test
    public void tlsCheckShowsTheLocalServersCertificate() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile();
        File store = new File(dir, "server.p12");
        // Runs the JDK's keytool to create a self-signed RSA key pair for CN=localhost, valid for
        // two days, in a PKCS12 store.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret")
                .redirectErrorStream(true).start();
        // The merged output is drained before waitFor, so keytool cannot stall on a full output
        // pipe.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(Files.newInputStream(store.toPath()), "secret".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust manager is built from the same store, so a client using it accepts the
        // server's self-signed certificate.
        tmf.init(keys);
        SSLContext trusting = SSLContext.getInstance("TLS");
        trusting.init(null, tmf.getTrustManagers(), null);

        // The default context is saved because setDefault changes it for the whole JVM, and the
        // finally block puts it back.
        SSLContext original = SSLContext.getDefault();
        try (ServerSocket server = serverContext.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
             ActivityController<MainActivity> c = startMain()) {
            // Serves one connection in the background: it completes the handshake, then blocks
            // reading one byte so the socket stays open while the app inspects the session.
            // Returning the value makes the lambda a Callable, which may throw the checked
            // IOException.
            ForkJoinPool.commonPool().submit(() -> {
                try (SSLSocket s = (SSLSocket) server.accept()) {
                    s.startHandshake();
                    return s.getInputStream().read();
                }
            });
            // The device trusts the test's certificate, as one would after installing it.
            SSLContext.setDefault(trusting);
            // The SSL field takes host and port together as "host:port".
            Dialog d = run(open(c), R.id.btnSslCheck, R.id.etSslHost, "127.0.0.1:" + server.getLocalPort());
            String raw = text(d, R.id.tvResult);
            // The result has six lines: protocol, cipher suite, subject, issuer and the two
            // validity dates. Subject and issuer are equal because the certificate signs itself.
            assertTrue(raw, raw.matches("Protocol: TLSv1\\.\\d\nCipher: TLS_\\w+\nSubject: CN=localhost\nIssuer: CN=localhost\nValid from: .+\nValid until: .+"));
            assertEquals("Success", text(d, R.id.chipStatus));
        } finally {
            SSLContext.setDefault(original);
        }
    }

    @Test
    public void whoisAsksTheConfiguredServerAndShowsTheRawAnswer() throws Exception {
        try (ServerSocket server = listen(); ActivityController<MainActivity> c = startMain()) {
            ForkJoinPool.commonPool().submit(() -> {
                try (Socket s = server.accept()) {
                    // Reads the query as one line, so the app must end the domain with a line
                    // break.
                    String query = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    // The reply echoes the query in upper case, so "example.com" comes back as
                    // "domain: EXAMPLE.COM", which proves the domain reached this server.
                    s.getOutputStream().write(("domain: " + query.toUpperCase() + "\r\n\r\nstatus: ACTIVE\r\n").getBytes());
                    return null;
                }
            });
            // Both properties are set before the click so the lookup goes to the local server.
            System.setProperty("helper.whois_host", "127.0.0.1");
            System.setProperty("helper.whois_port", "" + server.getLocalPort());
            Dialog d = run(open(c), R.id.btnWhois, R.id.etWhoisHost, "example.com");
            assertEquals("domain: EXAMPLE.COM\r\n\r\nstatus: ACTIVE\r\n", text(d, R.id.tvResult));
            // The reply holds three lines, one of them blank, and the summary reports 2.
            assertEquals("2 lines from 127.0.0.1", text(d, R.id.tvSummary));
        } finally {
            // Cleared so that later tests see no override.
            System.clearProperty("helper.whois_host");
            System.clearProperty("helper.whois_port");
        }
    }

    @Test
    public void pingAndTracerouteUseTheSystemPing() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = open(c);
            Dialog d = run(a, R.id.btnPing, R.id.etPingHost, "127.0.0.1");
            // The summary reports 4 of 4 packets received and an average time.
            assertTrue(text(d, R.id.tvSummary), text(d, R.id.tvSummary).matches("4 of 4 packets received, average [\\d.]+ ms"));
            d = run(a, R.id.btnTraceRoute, R.id.etTraceHost, "127.0.0.1");
            // Traceroute to loopback reaches its target at hop 1; the fields are separated by two
            // spaces.
            assertTrue(text(d, R.id.tvResult), text(d, R.id.tvResult).matches("1  127\\.0\\.0\\.1  [\\d.]+ ms"));
            assertEquals("Reached in 1 hops", text(d, R.id.tvSummary));
        }
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirErrorAndRecordNothing() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = open(c);
            // The ping host is left empty, so this click should only set a field error.
            a.findViewById(R.id.btnPing).performClick();
            ((TextView) a.findViewById(R.id.etScanHost)).setText("127.0.0.1");
            ((TextView) a.findViewById(R.id.etScanPorts)).setText("20-x");
            a.findViewById(R.id.btnPortScan).performClick();
            ((TextView) a.findViewById(R.id.etSslHost)).setText("bad host:443");
            a.findViewById(R.id.btnSslCheck).performClick();
            idle();
            assertEquals("Enter a valid host", error(a, R.id.tilPingHost));
            assertEquals("Enter ports like 22,80,443 or 20-25", error(a, R.id.tilScanPorts));
            assertEquals("Enter a valid host", error(a, R.id.tilSslHost));
            // No invalid run opens a dialog or stores a record.
            assertEquals(0, ShadowDialog.getShownDialogs().size());
            assertEquals(0, DiagnosticStore.INSTANCE.loadRecords(a).size());
            a.findViewById(R.id.btnExportReport).performClick();
            // With no records, export shows a toast instead of opening a chooser.
            assertEquals("No diagnostic records yet", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void historyListsTheRunsNewestFirstAndExportOffersBothFiles() throws Exception {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = open(c);
            // Each result dialog is dismissed before the next run; a closed-port test still counts
            // as a run in the history.
            run(a, R.id.btnDnsLookup, R.id.etDnsHost, "localhost").dismiss();
            run(a, R.id.btnPortTest, R.id.etPortTestHost, "127.0.0.1", R.id.etPortTestPort, "" + closedPort()).dismiss();
            a.findViewById(R.id.btnHistory).performClick();
            idle();
            ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(2, list.getAdapter().getCount());
            // The newest run comes first, so the port test is at index 0. Label and target are
            // separated by two spaces.
            assertTrue(list.getAdapter().getItem(0).toString().contains("Port test  127.0.0.1:"));
            assertTrue(list.getAdapter().getItem(1).toString().contains("DNS lookup  localhost"));

            a.findViewById(R.id.btnExportReport).performClick();
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Export sends several streams at once: two file URIs served by the app's
            // FileProvider.
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
            List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals(2, uris.size());
            File reports = new File(a.getCacheDir(), "reports");
            for (Uri uri : uris) {
                assertEquals("com.torbefen.helper.fileprovider", uri.getAuthority());
                // Each file is looked up by the URI's last path segment in cacheDir/reports.
                File file = new File(reports, uri.getLastPathSegment());
                // Both files contain the DNS lookup entry.
                assertTrue(new String(Files.readAllBytes(file.toPath())).contains("DNS lookup"));
            }
            // The JSON report comes first and the text report second.
            assertTrue(uris.get(0).getPath().endsWith(".json") && uris.get(1).getPath().endsWith(".txt"));
        }
    }
}
