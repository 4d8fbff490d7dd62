/*
 * Exercises the own-server dialog of MainActivity under Robolectric. Each test opens it through
 * the create_cfgb drawer item, fills fields or picks a protocol, and presses a dialog button.
 * Where the dialog saved, the test opens it again to check what came back. Saved values go through
 * Prefs storage, so a second open within one test sees what the first one stored. Visibility is
 * checked as a string of 1s and 0s from Screen.shown, one digit per entry of SECTIONS, against the
 * pattern in SHOWN for the chosen protocol.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Screen.dialog;
import static unnamed.Screen.pick;
import static unnamed.Screen.press;
import static unnamed.Screen.select;
import static unnamed.Screen.shown;
import static unnamed.Screen.text;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.v2ray.ang.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OwnServerTest {
    /**
     * Each field is filled with "v" followed by its own resource id, so a value restored into the
     * wrong field fails the check.
     */
    private static final int[] FIELDS = {R.id.edit_text_name, R.id.edit_text_server_ip, R.id.edit_text_country, R.id.et_ovpn_tcp, R.id.et_ovpn_udp, R.id.et_ssl_port, R.id.et_dns, R.id.et_username, R.id.et_password, R.id.et_ssh_port, R.id.et_slowdns_host, R.id.et_slowdns_key, R.id.et_udp_pass, R.id.et_udp_user};
    private static final int[] SECTIONS = {R.id.linearlayout_ovpn_udp, R.id.ll_password, R.id.linearlayout_ssl_port, R.id.ll_slow_dns, R.id.linearlayout_ServerIPHost, R.id.linearlayout_udp_hysteria};
    /**
     * pick hands both the name and its index to the dialog's listener, so this order has to match
     * the dialog's own dropdown.
     */
    private static final String[] PROTOCOLS = {"OVPN", "SSH", "DNSTT", "UDP Hysteria"};
    // Sections shown (1) per protocol, in the order of SECTIONS
    private static final String[] SHOWN = {"111000", "001100", "001110", "000001"};

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final MainActivity activity = Screen.start();

    private AlertDialog open() {
        select(activity, R.id.create_cfgb);
        return dialog();
    }

    @Test
    public void savedServerReopensWithEveryField() {
        AlertDialog dialog = open();
        assertEquals("WS Server", text(dialog, R.id.et_ServerType));
        assertEquals("OVPN", text(dialog, R.id.et_ServerProtocol));
        assertEquals(SHOWN[0], shown(dialog, SECTIONS));
        for (int id : FIELDS) {
            ((TextView) dialog.findViewById(id)).setText("v" + id);
        }
        ((AutoCompleteTextView) dialog.findViewById(R.id.et_ServerType)).setText("Cloudfront", false);
        // DNSTT's pattern 001110 differs from OVPN's 111000, so the reopen check shows that the
        // picked protocol was restored, not the default.
        pick(dialog, R.id.et_ServerProtocol, PROTOCOLS, 2);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("Own server saved", ShadowToast.getTextOfLatestToast());

        dialog = open();
        for (int id : FIELDS) {
            assertEquals("v" + id, text(dialog, id));
        }
        assertEquals("Cloudfront", text(dialog, R.id.et_ServerType));
        assertEquals("DNSTT", text(dialog, R.id.et_ServerProtocol));
        assertEquals(SHOWN[2], shown(dialog, SECTIONS));
    }

    @Test
    public void emptyNameOrServerKeepsTheDialogOpenAndExitClosesIt() {
        AlertDialog dialog = open();
        ((TextView) dialog.findViewById(R.id.edit_text_server_ip)).setText("host");
        // Only the name is empty here, so its message must come first; the server check is reached
        // once a name is set.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edit_text_server_ip)).setText("");
        ((TextView) dialog.findViewById(R.id.edit_text_name)).setText("name");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter the server IP/Host", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither failed save wrote anything under OwnServer.
        assertNull(Prefs.getStorage().getString("OwnServer"));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachProtocolShowsAndRestoresItsSections() {
        for (int i = 0; i < PROTOCOLS.length; i++) {
            AlertDialog dialog = open();
            // Picking another protocol first, (i + 1) % 4, forces a real switch back to i. For i =
            // 3 it first picks OVPN, so sections the default already shows can't pass unchanged.
            pick(dialog, R.id.et_ServerProtocol, PROTOCOLS, (i + 1) % PROTOCOLS.length);
            pick(dialog, R.id.et_ServerProtocol, PROTOCOLS, i);
            assertEquals(PROTOCOLS[i], SHOWN[i], shown(dialog, SECTIONS));
            ((TextView) dialog.findViewById(R.id.edit_text_name)).setText("name");
            ((TextView) dialog.findViewById(R.id.edit_text_server_ip)).setText("host");
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog = open();
            assertEquals(PROTOCOLS[i], text(dialog, R.id.et_ServerProtocol));
            assertEquals(PROTOCOLS[i], SHOWN[i], shown(dialog, SECTIONS));
        }
    }
}
