/*
 * Tests the network helper screen: rows filled from the active network's LinkProperties and a
 * public IP lookup, the three-second refresh loop, and applying or clearing the global HTTP proxy
 * setting. The public IP lookup goes to a local ServerSocket named in the "helper.public_ip_url"
 * system property. The finally block clears that property after the test. The server counts
 * requests, so the test can tell how many refreshes ran.
 */
package com.torbefen.helper.ui.network;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.idleUntil;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperFragmentTest {

    /**
     * Each info row is a layout found by its own id, and its value sits in that row's tvValue
     * view.
     */
    private static String value(MainActivity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.tvValue)).getText().toString();
    }

    /**
     * Builds link properties for wlan0 with the given IPv4 address in a /24, a fixed IPv6 address
     * in a /64, two DNS servers in order and a route through gateway 192.168.1.254.
     */
    private static LinkProperties link(String ipv4) throws Exception {
        LinkProperties lp = new LinkProperties();
        lp.setInterfaceName("wlan0");
        lp.addLinkAddress(new LinkAddress(ipv4 + "/24"));
        lp.addLinkAddress(new LinkAddress("2001:db8:1:2:3:4:5:6/64"));
        lp.addDnsServer(InetAddress.getByName("192.168.1.1"));
        lp.addDnsServer(InetAddress.getByName("8.8.8.8"));
        lp.addRoute(new RouteInfo(InetAddress.getByName("192.168.1.254")));
        return lp;
    }

    @Test
    public void rowsShowTheActiveNetworkAndRefreshEveryThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 picks a free port, with a backlog of 50, bound to loopback only.
        try (ServerSocket publicIp = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger lookups = new AtomicInteger();
            // Each accepted connection counts one lookup. The thread reads up to 1024 bytes of the
            // request and replies with a fixed body that is 11 bytes, matching Content-Length. The
            // loop ends when accept throws, as it does once the socket closes at the end of the
            // try.
            Thread server = new Thread(() -> {
                while (true) {
                    try (Socket s = publicIp.accept()) {
                        lookups.incrementAndGet();
                        s.getInputStream().read(new byte[1024]);
                        OutputStream out = s.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: 11\r\nConnection: close\r\n\r\n203.0.113.7")
                                .getBytes(StandardCharsets.US_ASCII));
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            // As a daemon thread, the server cannot keep the JVM running after the test.
            server.setDaemon(true);
            server.start();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            Network network = cm.getActiveNetwork();
            // The link properties are set before the activity starts, so the first fill of the
            // rows already sees them.
            shadowOf(cm).setLinkProperties(network, link("192.168.1.23"));

            // The public IP lookup URL is set through a JVM system property.
            System.setProperty("helper.public_ip_url", "http://127.0.0.1:" + publicIp.getLocalPort() + "/");
            try (ActivityController<MainActivity> c = startMain()) {
                MainActivity a = c.get();
                openFromHome(a, R.string.network_helper);
                // The rows fill after background work, so the test idles until the IPv4 row is
                // ready before checking the others.
                idleUntil(() -> value(a, R.id.layoutIpv4).equals("192.168.1.23"));
                assertEquals("192.168.1.23", value(a, R.id.layoutIpv4));
                assertEquals("2001:db8:1:2:3:4:5:6", value(a, R.id.layoutIpv6));
                // The public IP is the body served by the local socket.
                assertEquals("203.0.113.7", value(a, R.id.layoutPublicIp));
                assertEquals("192.168.1.1", value(a, R.id.layoutDns1));
                assertEquals("8.8.8.8", value(a, R.id.layoutDns2));
                assertEquals("192.168.1.254", value(a, R.id.layoutGateway));
                assertEquals("wlan0", value(a, R.id.layoutInterface));

                shadowOf(cm).setLinkProperties(network, link("192.168.1.42"));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                idleUntil(() -> value(a, R.id.layoutIpv4).equals("192.168.1.42"));
                assertEquals("192.168.1.42", value(a, R.id.layoutIpv4));

                // Leaving and coming back within the three seconds keeps one refresh loop.
                idleUntil(() -> lookups.get() == 2);
                c.pause().resume();
                idleUntil(() -> lookups.get() == 3);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                idleUntil(() -> lookups.get() >= 4);
                idle();
                assertEquals(4, lookups.get());
            } finally {
                // Cleared in finally so the URL does not leak into later tests even if an
                // assertion fails.
                System.clearProperty("helper.public_ip_url");
            }
        }
    }

    @Test
    public void applySetsTheGlobalProxyAndClearEmptiesIt() {
        Application app = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.network_helper);
            ((TextView) a.findViewById(R.id.hostEditText)).setText("127.0.0.1");
            ((TextView) a.findViewById(R.id.portEditText)).setText("8080");
            // Apply finishes with a toast that does not appear at once, so the test waits for the
            // toast before reading the setting.
            a.findViewById(R.id.applyProxyButton).performClick();
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            // The global HTTP proxy setting is stored as "host:port".
            assertEquals("127.0.0.1:8080", Settings.Global.getString(app.getContentResolver(), Settings.Global.HTTP_PROXY));
            assertEquals(app.getString(R.string.nethelper_proxy_success), ShadowToast.getTextOfLatestToast());

            // A port that is not a number is written as 0.
            ((TextView) a.findViewById(R.id.portEditText)).setText("80a");
            // Waiting for the second toast makes sure the second apply has finished before its
            // value is checked.
            a.findViewById(R.id.applyProxyButton).performClick();
            idleUntil(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("127.0.0.1:0", Settings.Global.getString(app.getContentResolver(), Settings.Global.HTTP_PROXY));

            a.findViewById(R.id.clearProxyButton).performClick();
            idleUntil(() -> ShadowToast.shownToastCount() == 3);
            // Clearing writes an empty string, not a null, while the success toast is the same one
            // that apply shows.
            assertEquals("", Settings.Global.getString(app.getContentResolver(), Settings.Global.HTTP_PROXY));
            assertEquals(app.getString(R.string.nethelper_proxy_success), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void emptyHostShowsTheFieldErrorAndWritesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity a = c.get();
            openFromHome(a, R.string.network_helper);
            ((TextView) a.findViewById(R.id.portEditText)).setText("8080");
            // Applying with an empty host sets an error on the host field and does not write the
            // setting, which stays null, or show a toast.
            a.findViewById(R.id.applyProxyButton).performClick();
            idle();
            assertEquals(app.getString(R.string.nethelper_host_required),
                    String.valueOf(((TextInputLayout) a.findViewById(R.id.hostInputLayout)).getError()));
            assertNull(Settings.Global.getString(app.getContentResolver(), Settings.Global.HTTP_PROXY));
            assertNull(ShadowToast.getLatestToast());
        }
    }
}
