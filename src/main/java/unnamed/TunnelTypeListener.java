/*
 * Handles a pick in the tunnel type list of the own-tweak form. It sets the visibility of six
 * field groups from the chosen type, always hides the default/custom proxy block, and clears three
 * text fields. Values typed for an earlier type therefore never carry over into a save.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A tunnel type picked in the Create Own Tweak dialog shows that type's fields, as the restore does,
 * and clears the payload, proxy port and SNI.
 */
public final class TunnelTypeListener implements AdapterView.OnItemClickListener {
    private final ArrayAdapter adapter;
    private final View hostIp;
    private final View hostV2ray;
    private final View proxyIp;
    private final View proxyPort;
    private final View slowBug;
    private final View payload;
    private final View defaultCustom;
    private final TextView payloadText;
    private final TextView proxyPortText;
    private final TextView sniText;

    public TunnelTypeListener(ArrayAdapter adapter, View hostIp, View hostV2ray, View proxyIp, View proxyPort, View slowBug, View payload, View defaultCustom, TextView payloadText, TextView proxyPortText, TextView sniText) {
        this.adapter = adapter;
        this.hostIp = hostIp;
        this.hostV2ray = hostV2ray;
        this.proxyIp = proxyIp;
        this.proxyPort = proxyPort;
        this.slowBug = slowBug;
        this.payload = payload;
        this.defaultCustom = defaultCustom;
        this.payloadText = payloadText;
        this.proxyPortText = proxyPortText;
        this.sniText = sniText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching is exact, so any type not named below hides all six groups.
        String type = String.valueOf(adapter.getItem(position));
        boolean proxy = type.equals("Http/Ws Proxy");
        boolean sslPayload = type.equals("SSL + Payload");
        boolean sslPayloadWs = type.equals("SSL + Payload + WS");
        // The host fields show only for "Http/Ws Proxy" and "SSL + Payload + WS".
        hostIp.setVisibility(proxy || sslPayloadWs ? View.VISIBLE : View.GONE);
        hostV2ray.setVisibility(proxy || sslPayloadWs ? View.VISIBLE : View.GONE);
        // For example, "SSL + Payload" shows the proxy IP and proxy port but not the host fields.
        // "SSL Direct" shows only the proxy port.
        proxyIp.setVisibility(proxy || sslPayload || sslPayloadWs ? View.VISIBLE : View.GONE);
        proxyPort.setVisibility(type.equals("SSL Direct") || sslPayload || sslPayloadWs ? View.VISIBLE : View.GONE);
        slowBug.setVisibility(type.equals("V2ray") ? View.VISIBLE : View.GONE);
        // The group named payload shows only for "Slow DNS".
        payload.setVisibility(type.equals("Slow DNS") ? View.VISIBLE : View.GONE);
        // Hidden on every pick, whatever the type.
        defaultCustom.setVisibility(View.GONE);
        // The texts are cleared even when their fields stay visible, so switching between two
        // types that both show the proxy port still empties it.
        payloadText.setText("");
        proxyPortText.setText("");
        sniText.setText("");
    }
}
