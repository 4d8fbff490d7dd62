/*
 * Handles the OK button of the own-tweak form. It reads every field into a JSON object and stores
 * it under OwnTweak, replacing any earlier tweak, then shows a toast. The free-text fields that
 * may hold line breaks or quotes are stored Base64-encoded through MainActivity.Companion. The
 * plain fields and the DefaultProxy flag are stored as they are.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.v2ray.ang.ui.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * OK of the Create Own Tweak dialog: stores the own tweak with the keys the restore reads, Payload,
 * SNI, CustomProxy, V2rayConfig and BugDNS encoded as the restore decodes them.
 */
public final class TweakSaveListener implements DialogInterface.OnClickListener {
    private final TextView name;
    private final MainActivity activity;
    private final TextView info;
    private final TextView payload;
    private final TextView proxyPort;
    private final TextView sni;
    private final CompoundButton defaultProxy;
    private final TextView customProxy;
    private final TextView v2rayConfig;
    private final TextView tunnelType;
    private final TextView bugDns;

    public TweakSaveListener(TextView name, MainActivity activity, TextView info, TextView payload, TextView proxyPort, TextView sni, CompoundButton defaultProxy, TextView customProxy, TextView v2rayConfig, TextView tunnelType, TextView bugDns) {
        this.name = name;
        this.activity = activity;
        this.info = info;
        this.payload = payload;
        this.proxyPort = proxyPort;
        this.sni = sni;
        this.defaultProxy = defaultProxy;
        this.customProxy = customProxy;
        this.v2rayConfig = v2rayConfig;
        this.tunnelType = tunnelType;
        this.bugDns = bugDns;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // LinkedHashMap passes the keys to JSONObject in the order they are put.
        Map<String, Object> tweak = new LinkedHashMap<>();
        tweak.put("Name", name.getText().toString());
        tweak.put("Info", info.getText().toString());
        // For example, an empty payload encodes to an empty string, not to null.
        tweak.put("Payload", encoded(payload));
        tweak.put("ProxyPort", proxyPort.getText().toString());
        tweak.put("SNI", encoded(sni));
        // Stored as a JSON boolean, not as the text "true".
        tweak.put("DefaultProxy", defaultProxy.isChecked());
        tweak.put("CustomProxy", encoded(customProxy));
        tweak.put("V2rayConfig", encoded(v2rayConfig));
        tweak.put("TunnelType", tunnelType.getText().toString());
        tweak.put("BugDNS", encoded(bugDns));
        // There is no dismiss here. The dialog button itself closes the dialog after this returns.
        Prefs.getStorage().putString("OwnTweak", new JSONObject(tweak).toString());
        Utils.showToast(activity, "Own tweak saved");
    }

    /**
     * Encodes with NO_WRAP, so a multi-line field becomes a single JSON string.
     */
    private static String encoded(TextView field) {
        return MainActivity.Companion.encode(field.getText().toString());
    }
}
