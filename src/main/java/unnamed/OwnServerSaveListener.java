/*
 * Handles the Save button of the own-server form. It requires a name and a server IP/host, and
 * shows a toast and returns early if either is empty. Otherwise it copies all sixteen fields into
 * JSON under OwnServer, closes the tracked dialog and confirms with a toast. A later save
 * overwrites the earlier one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.v2ray.ang.ui.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Save of the Create Own Server dialog: stores the form under OwnServer, with the keys the restore
 * reads, and closes the dialog. A form without a name or server IP/host stays open.
 */
public final class OwnServerSaveListener implements View.OnClickListener {
    /**
     * Index i here names the field at index i in the constructor. Both arrays must keep the same
     * order and length, or values are stored under the wrong key.
     */
    private static final String[] KEYS = {"Name", "ServerIPHost", "Flag", "ServerType", "ServerProtocol", "OpenVPNTCPPort", "OpenVPNUdpPort", "SSH_Port", "SSLPort", "OVPNUser", "OVPNPass", "UDP_obfs", "UDP_user", "CustomCertificate", "SlowDNSHost", "SlowDNSKey"};

    private final MainActivity activity;
    private final TextView[] fields;

    public OwnServerSaveListener(TextView name, MainActivity activity, TextView serverIpHost, TextView flag, TextView serverType, TextView serverProtocol, TextView openVpnTcpPort, TextView openVpnUdpPort, TextView sshPort, TextView sslPort, TextView ovpnUser, TextView ovpnPass, TextView udpObfs, TextView udpUser, TextView customCertificate, TextView slowDnsHost, TextView slowDnsKey) {
        this.activity = activity;
        // fields[0] is the name and fields[1] is the server IP/host, which onClick checks.
        this.fields = new TextView[]{name, serverIpHost, flag, serverType, serverProtocol, openVpnTcpPort, openVpnUdpPort, sshPort, sslPort, ovpnUser, ovpnPass, udpObfs, udpUser, customCertificate, slowDnsHost, slowDnsKey};
    }

    @Override
    public void onClick(View view) {
        // isNotEmpty also rejects null, but a string that is only spaces passes.
        if (!Utils.isNotEmpty(fields[0].getText().toString())) {
            Utils.showToast(activity, "Please enter a name");
            return;
        }
        if (!Utils.isNotEmpty(fields[1].getText().toString())) {
            Utils.showToast(activity, "Please enter the server IP/Host");
            return;
        }
        // LinkedHashMap hands the keys to JSONObject in form order. Every value is stored as a
        // string, even ports.
        Map<String, String> server = new LinkedHashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            server.put(KEYS[i], fields[i].getText().toString());
        }
        // The whole object replaces any earlier OwnServer.
        Prefs.getStorage().putString("OwnServer", new JSONObject(server).toString());
        // Throws NullPointerException if myAlertDialog is null. In that case the server is already
        // stored, but the toast is not shown.
        activity.myAlertDialog.dismiss();
        Utils.showToast(activity, "Own server saved");
    }
}
