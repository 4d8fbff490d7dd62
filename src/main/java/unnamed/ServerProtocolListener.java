/*
 * Handles a pick in the protocol list of the own-server form. It shows the sections that belong to
 * the chosen protocol and hides all the others, so the form only offers fields that apply.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/** A protocol picked in the Create Own Server dialog shows that protocol's sections, as the restore does. */
public final class ServerProtocolListener implements AdapterView.OnItemClickListener {
    private final ArrayAdapter adapter;
    private final View ovpnUdp;
    private final View password;
    private final View sslPort;
    private final View slowDns;
    private final View serverIpHost;
    private final View udpHysteria;

    public ServerProtocolListener(ArrayAdapter adapter, View ovpnUdp, View password, View sslPort, View slowDns, View serverIpHost, View udpHysteria) {
        this.adapter = adapter;
        this.ovpnUdp = ovpnUdp;
        this.password = password;
        this.sslPort = sslPort;
        this.slowDns = slowDns;
        this.serverIpHost = serverIpHost;
        this.udpHysteria = udpHysteria;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into "null", which matches no protocol.
        String protocol = String.valueOf(adapter.getItem(position));
        boolean ovpn = protocol.equals("OVPN");
        boolean ssh = protocol.equals("SSH");
        boolean dnstt = protocol.equals("DNSTT");
        // For example, "OVPN" shows the UDP, password and SSL sections. "SSH" shows SSL and
        // SlowDNS. "DNSTT" shows SSL, SlowDNS and the server IP/host. A protocol not named here
        // hides all six sections.
        ovpnUdp.setVisibility(ovpn ? View.VISIBLE : View.GONE);
        password.setVisibility(ovpn ? View.VISIBLE : View.GONE);
        sslPort.setVisibility(ovpn || ssh || dnstt ? View.VISIBLE : View.GONE);
        slowDns.setVisibility(ssh || dnstt ? View.VISIBLE : View.GONE);
        serverIpHost.setVisibility(dnstt ? View.VISIBLE : View.GONE);
        // Only the exact string "UDP Hysteria" shows the Hysteria section.
        udpHysteria.setVisibility(protocol.equals("UDP Hysteria") ? View.VISIBLE : View.GONE);
    }
}
