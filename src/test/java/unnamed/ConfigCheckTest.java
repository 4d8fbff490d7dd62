/*
 * Checks the startup version check against a local HTTP server. The server answers every request
 * with the current body and counts its answers. ConfigUrl is pointed at it before each activity
 * starts, and each test then sets the body and inspects the stored KidConfig4 and the latest
 * dialog. The tests use a shipped config whose version is "2.0".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Screen.dialog;
import static unnamed.Screen.select;
import static unnamed.Screen.text;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.v2ray.ang.ui.MainActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigCheckTest {
    private HttpServer server;
    /**
     * Volatile because the server thread reads it while the test thread sets it.
     */
    private volatile String body;
    /**
     * The number of answers sent so far. startAndCheck compares it before and after a start.
     */
    private final AtomicInteger answered = new AtomicInteger();

    @Before
    public void startConfigServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            answered.incrementAndGet();
        });
        server.start();
        // Set before Screen.start, because onCreate reads ConfigUrl only once.
        Prefs.getStorage().putString("ConfigUrl", "http://localhost:" + server.getAddress().getPort() + "/config");
    }

    @After
    public void stopConfigServer() {
        server.stop(0);
    }

    private static String config(String version) {
        // Builds a Base64 JSON config in the same form ConfigData decodes.
        return Base64.getEncoder().encodeToString(("{\"Version\":\"" + version + "\",\"ReleaseNotes\":\"Notes of " + version + "\"}").getBytes());
    }

    /** Starts the app and lets its version check get and handle the answer. */
    private MainActivity startAndCheck() throws InterruptedException {
        int before = answered.get();
        MainActivity activity = Screen.start();
        // Stops after 50 rounds once an answer has been seen, or after 500 rounds, about five
        // seconds. Each round idles the main looper so Volley can deliver the response and the
        // callbacks can show their dialog.
        for (int i = 0, after = 0; i < 500 && after < 50; i++) {
            after += answered.get() > before ? 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void newerVersionIsStoredAndItsNotesShown() throws Exception {
        // "2.5" is newer than the shipped "2.0", so the body is stored and its notes are shown.
        body = config("2.5");
        startAndCheck();
        assertEquals(body, Prefs.getStorage().getString("KidConfig4"));
        assertEquals("2.5", text(dialog(), R.id.alertTitle));
        assertEquals("Notes of 2.5", text(dialog(), android.R.id.message));

        // The same version again exercises What's New. It must read the notes from the stored
        // KidConfig4, not from the shipped config.
        body = config("2.5");
        MainActivity next = startAndCheck();
        select(next, R.id.nav_whats_new);
        assertEquals("2.5", text(dialog(), R.id.alertTitle));
        assertEquals("Notes of 2.5", text(dialog(), android.R.id.message));
    }

    @Test
    public void equalVersionOrBrokenBodyChangesNothing() throws Exception {
        // A version equal to the shipped one, and a body that is not a config, must both leave
        // KidConfig4 unset and show no dialog.
        for (String answer : new String[]{config("2.0"), "not a config"}) {
            body = answer;
            startAndCheck();
            assertNull(Prefs.getStorage().getString("KidConfig4"));
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void whatsNewShowsTheShippedConfig() throws Exception {
        // An older version is not stored, so What's New still shows the shipped "2.0" notes.
        body = config("1.0");
        select(startAndCheck(), R.id.nav_whats_new);
        assertEquals("2.0", text(dialog(), R.id.alertTitle));
        assertEquals("Own servers and own tweaks, backup, rewarded time.", text(dialog(), android.R.id.message));
    }
}
