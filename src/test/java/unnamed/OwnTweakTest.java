/*
 * Exercises the own-tweak dialog of MainActivity, opened from the create_cfgt drawer item. Each
 * test picks a tunnel type, checks which layouts show, then saves and reopens to see the type and
 * fields come back. A save goes to Prefs, and getOwnTweak returns it as JSON whose Payload and SNI
 * entries hold Base64 text. Layout visibility is compared as a 1/0 string, one digit per entry of
 * LAYOUTS, against SHOWN.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static unnamed.Screen.dialog;
import static unnamed.Screen.pick;
import static unnamed.Screen.press;
import static unnamed.Screen.select;
import static unnamed.Screen.shown;
import static unnamed.Screen.text;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.v2ray.ang.ui.MainActivity;

import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnTweakTest {
    private static final int[] FIELDS = {R.id.tweak_name_et, R.id.tweak_info_et, R.id.custom_payload_et, R.id.proxy_port_et, R.id.sni_payload_et, R.id.host_ip_et, R.id.vmess_payload_et, R.id.bug_dns_et};
    /**
     * Its last entry, a checkbox, is hidden under every type in SHOWN.
     */
    private static final int[] LAYOUTS = {R.id.host_ip_layout, R.id.host_v2ray_layout, R.id.proxy_ip_layout, R.id.proxy_port_layout, R.id.slow_bug_layout, R.id.payload_layout, R.id.default_custom_checkbox};
    private static final String[] TYPES = {"Http/Ws Proxy", "SSL Direct", "SSL + Payload", "SSL + Payload + WS", "UDP Hysteria", "V2ray", "Slow DNS"};
    // Layouts shown (1) per tunnel type, in the order of LAYOUTS
    private static final String[] SHOWN = {"1110000", "0001000", "0011000", "1111000", "0000000", "0000100", "0000010"};

    private final MainActivity activity = Screen.start();

    private AlertDialog open() {
        select(activity, R.id.create_cfgt);
        return dialog();
    }

    @Test
    public void savedTweakReopensWithEveryField() throws Exception {
        AlertDialog dialog = open();
        assertEquals("Http/Ws Proxy", text(dialog, R.id.tunnel_type_et));
        assertEquals(SHOWN[0], shown(dialog, LAYOUTS));
        // Type 2, SSL + Payload, shows only the proxy IP and proxy port layouts (0011000).
        pick(dialog, R.id.tunnel_type_et, TYPES, 2);
        // Fields are filled after the pick, because picking a type clears the payload, port and
        // SNI fields, as the last test checks.
        for (int id : FIELDS) {
            ((TextView) dialog.findViewById(id)).setText("v" + id);
        }
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        JSONObject stored = new JSONObject(Prefs.getOwnTweak());
        // The stored Payload is the Base64 of the typed text's default-charset bytes, not the text
        // itself.
        assertEquals(Base64.getEncoder().encodeToString(("v" + R.id.custom_payload_et).getBytes()), stored.getString("Payload"));
        assertEquals(Base64.getEncoder().encodeToString(("v" + R.id.sni_payload_et).getBytes()), stored.getString("SNI"));

        dialog = open();
        for (int id : FIELDS) {
            assertEquals("v" + id, text(dialog, id));
        }
        assertEquals("SSL + Payload", text(dialog, R.id.tunnel_type_et));
        assertFalse(((CheckBox) dialog.findViewById(R.id.default_proxy_checkbox)).isChecked());
        assertEquals(SHOWN[2], shown(dialog, LAYOUTS));
        // DefaultCustom reads "true" after this save, though the test never touched that checkbox.
        assertEquals("true", Prefs.getStorage().getString("DefaultCustom"));
    }

    @Test
    public void defaultProxyBoxHidesCustomProxyAndCancelStoresNothing() {
        AlertDialog dialog = open();
        CheckBox defaultProxy = dialog.findViewById(R.id.default_proxy_checkbox);
        defaultProxy.setChecked(true);
        // Under Http/Ws Proxy, the default type, host_v2ray_layout shows; checking the
        // default-proxy box hides it and unchecking brings it back.
        assertEquals("0", shown(dialog, R.id.host_v2ray_layout));
        defaultProxy.setChecked(false);
        assertEquals("1", shown(dialog, R.id.host_v2ray_layout));
        ((TextView) dialog.findViewById(R.id.tweak_name_et)).setText("name");
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancel stores no tweak even with a name typed.
        assertNull(Prefs.getOwnTweak());
    }

    @Test
    public void eachTunnelTypeShowsAndRestoresItsFields() {
        for (int type = 0; type < TYPES.length; type++) {
            AlertDialog dialog = open();
            // Picking the next type first and filling three fields there tests that switching to
            // type clears them. The joined text is empty only if all three fields are.
            pick(dialog, R.id.tunnel_type_et, TYPES, (type + 1) % TYPES.length);
            for (int id : new int[]{R.id.custom_payload_et, R.id.proxy_port_et, R.id.sni_payload_et}) {
                ((TextView) dialog.findViewById(id)).setText("old");
            }
            pick(dialog, R.id.tunnel_type_et, TYPES, type);
            assertEquals("", text(dialog, R.id.custom_payload_et) + text(dialog, R.id.proxy_port_et) + text(dialog, R.id.sni_payload_et));
            assertEquals(TYPES[type], SHOWN[type], shown(dialog, LAYOUTS));
            // No name is typed, yet reopening shows the picked type.
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog = open();
            assertEquals(TYPES[type], text(dialog, R.id.tunnel_type_et));
            assertEquals(TYPES[type], SHOWN[type], shown(dialog, LAYOUTS));
        }
    }
}
