/*
 * Handles several MainActivity callbacks in one object: the end of ad-consent gathering,
 * navigation drawer selections, a downloaded config response and a rewarded-ad reward. Each
 * callback works on the activity passed to the constructor, reading and setting its fields
 * (consentGathered, googleMobileAdsConsentManager, myAlertDialog, drawerLayout) and values kept in
 * Prefs storage such as "OwnServer", "TimeLeft" and "KidConfig4". The two form dialogs are
 * prefilled from stored JSON, and stored type or protocol names are turned into positions in fixed
 * option lists. The field views are then handed to listener classes, which read them when the user
 * saves.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Response;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.FormError;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.ui.ServerStatusVIew;
import com.v2ray.ang.ui.SettingsActivity;
import com.v2ray.ang.util.GoogleMobileAdsConsentManager;
import com.v2ray.ang.util.MainActivityWifi;
import com.v2ray.ang.viewmodel.ConfigData;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance can be registered for all four listener roles, and it keeps no state besides the
 * activity, so every effect lands on MainActivity or Prefs.
 */
public final class MainActivityCallbacks implements Response.Listener<String>, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, OnUserEarnedRewardListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Runs whether or not gathering failed: a form error is only formatted into a local string,
     * and the steps that follow run in both cases.
     */
    @Override
    public void consentGatheringComplete(FormError formError) {
        if (formError != null) {
            String format = String.format("%s: %s", formError.a, formError.b);
        }
        MainActivity mainActivity = this.activity;
        // The gathered flag is set before the ad check, so it becomes true even when ads may not
        // be requested afterwards.
        mainActivity.consentGathered.set(true);
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = mainActivity.googleMobileAdsConsentManager;
        if (googleMobileAdsConsentManager != null) {
            // Mobile ads are initialized only when the consent information allows ad requests;
            // otherwise the method returns with ads left uninitialized.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                mainActivity.initializeMobileAds();
                return;
            }
            return;
        }
        // Reached only when the manager was never assigned on the activity; the throw null after
        // the helper call makes sure this path ends in an exception either way.
        NullSafety.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }

    /**
     * Set once by the constructor; every callback reads and changes this activity instead of
     * keeping its own copies of its state.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Picks an action by menu item id; every branch except exit first calls
     * beforeNavigationAction. After the switch the drawer is closed for every id, including ids no
     * case matches, and true is returned to mark the item handled. A JSONException from parsing
     * stored JSON leaves through sneakyThrow before the drawer is closed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
            NullSafety.checkNotNullParameter(menuItem, "item");
            MainActivity mainActivity = this.activity;
            switch (menuItem.getItemId()) {
                // The dialog is created and shown first; the option lists, the stored values and
                // the Save handler are attached to the form after that.
                case R.id.create_cfgb /* 2131296803 */:
                    mainActivity.beforeNavigationAction();
                    View serverForm = mainActivity.getLayoutInflater().inflate(R.layout.nav_create_cfgb, null);
                    TextInputEditText nameText = (TextInputEditText) serverForm.findViewById(R.id.edit_text_name);
                    TextInputEditText serverIpText = (TextInputEditText) serverForm.findViewById(R.id.edit_text_server_ip);
                    TextInputEditText countryText = (TextInputEditText) serverForm.findViewById(R.id.edit_text_country);
                    TextInputEditText ovpnTcpText = (TextInputEditText) serverForm.findViewById(R.id.et_ovpn_tcp);
                    TextInputEditText ovpnUdpText = (TextInputEditText) serverForm.findViewById(R.id.et_ovpn_udp);
                    TextInputEditText sslPortText = (TextInputEditText) serverForm.findViewById(R.id.et_ssl_port);
                    TextInputEditText dnsText = (TextInputEditText) serverForm.findViewById(R.id.et_dns);
                    TextInputEditText usernameText = (TextInputEditText) serverForm.findViewById(R.id.et_username);
                    TextInputEditText passwordText = (TextInputEditText) serverForm.findViewById(R.id.et_password);
                    TextInputEditText sshPortText = (TextInputEditText) serverForm.findViewById(R.id.et_ssh_port);
                    TextInputEditText slowDnsHostText = (TextInputEditText) serverForm.findViewById(R.id.et_slowdns_host);
                    TextInputEditText slowDnsKeyText = (TextInputEditText) serverForm.findViewById(R.id.et_slowdns_key);
                    TextInputEditText udpPassText = (TextInputEditText) serverForm.findViewById(R.id.et_udp_pass);
                    TextInputEditText udpUserText = (TextInputEditText) serverForm.findViewById(R.id.et_udp_user);
                    MaterialAlertDialogBuilder serverDialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    serverDialogBuilder.setView(serverForm);
                    serverDialogBuilder.setNegativeButton("Exit", new ExitDialogListener(mainActivity, 2));
                    serverDialogBuilder.setTitle("Create Own Server");
                    // Save gets no listener here. Its click listener is replaced after show()
                    // further down, and that drops the dialog's automatic dismiss, so the dialog
                    // stays open on Save unless the replacement handler closes it.
                    serverDialogBuilder.setPositiveButton("Save", null);
                    mainActivity.myAlertDialog = serverDialogBuilder.create();
                    AlertDialog serverDialog = mainActivity.myAlertDialog;
                    if (serverDialog == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    // The dialog has to be shown before getButton is called further down, because
                    // its buttons exist only once the dialog has been created.
                    serverDialog.show();
                    // The order of this list is what the stored-type switch below relies on: "WS
                    // Server" 0, "Cloudfront" 1, "Alibaba" 2, "CF Worker" 3, "GCP" 4. For example,
                    // a stored "CF Worker" selects position 3.
                    final List<String> serverTypes = Arrays.asList("WS Server", "Cloudfront", "Alibaba", "CF Worker", "GCP");
                    View serverTypeView = serverForm.findViewById(R.id.et_ServerType);
                    NullSafety.checkNotNullExpressionValue(serverTypeView, "findViewById(...)");
                    AutoCompleteTextView serverTypeField = (AutoCompleteTextView) serverTypeView;
                    serverTypeField.setAdapter(new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, serverTypes));
                    // Passing false as the filter flag sets the text without filtering, so the
                    // dropdown does not pop open for the default value.
                    serverTypeField.setText(serverTypes.get(0), false);
                    // Positions match the protocol switch below: OVPN 0, SSH 1, DNSTT 2, "UDP
                    // Hysteria" 3.
                    final List<String> serverProtocols = Arrays.asList("OVPN", "SSH", "DNSTT", "UDP Hysteria");
                    View serverProtocolView = serverForm.findViewById(R.id.et_ServerProtocol);
                    NullSafety.checkNotNullExpressionValue(serverProtocolView, "findViewById(...)");
                    AutoCompleteTextView serverProtocolField = (AutoCompleteTextView) serverProtocolView;
                    ArrayAdapter serverProtocolAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, serverProtocols);
                    serverProtocolField.setAdapter(serverProtocolAdapter);
                    serverProtocolField.setText(serverProtocols.get(0), false);
                    // The six sections looked up here are the ones that both
                    // ServerProtocolListener and the restore switch below show or hide for each
                    // protocol.
                    View ovpnUdpView = serverForm.findViewById(R.id.linearlayout_ovpn_udp);
                    NullSafety.checkNotNullExpressionValue(ovpnUdpView, "findViewById(...)");
                    LinearLayout ovpnUdpLayout = (LinearLayout) ovpnUdpView;
                    View passwordView = serverForm.findViewById(R.id.ll_password);
                    NullSafety.checkNotNullExpressionValue(passwordView, "findViewById(...)");
                    TextInputLayout passwordLayout = (TextInputLayout) passwordView;
                    View sslPortView = serverForm.findViewById(R.id.linearlayout_ssl_port);
                    NullSafety.checkNotNullExpressionValue(sslPortView, "findViewById(...)");
                    LinearLayout sslPortLayout = (LinearLayout) sslPortView;
                    View slowDnsView = serverForm.findViewById(R.id.ll_slow_dns);
                    NullSafety.checkNotNullExpressionValue(slowDnsView, "findViewById(...)");
                    TextInputLayout slowDnsLayout = (TextInputLayout) slowDnsView;
                    View serverIpHostView = serverForm.findViewById(R.id.linearlayout_ServerIPHost);
                    NullSafety.checkNotNullExpressionValue(serverIpHostView, "findViewById(...)");
                    LinearLayout serverIpHostLayout = (LinearLayout) serverIpHostView;
                    View udpHysteriaView = serverForm.findViewById(R.id.linearlayout_udp_hysteria);
                    NullSafety.checkNotNullExpressionValue(udpHysteriaView, "findViewById(...)");
                    LinearLayout udpHysteriaLayout = (LinearLayout) udpHysteriaView;
                    // Only a pick from the dropdown reaches this listener. The setText calls below
                    // do not fire item clicks, so the restore path has to set the same sections
                    // itself.
                    serverProtocolField.setOnItemClickListener(new ServerProtocolListener(serverProtocolAdapter, ovpnUdpLayout, passwordLayout, sslPortLayout, slowDnsLayout, serverIpHostLayout, udpHysteriaLayout));
                    // When no own server is stored, the form keeps its defaults: OVPN, "WS Server"
                    // and the sections as inflated.
                    String ownServer = Prefs.getStorage().getString("OwnServer");
                    if (Utils.isNotEmpty(ownServer)) {
                        JSONObject storedServer = new JSONObject(ownServer);
                        // getString throws JSONException for a missing key, so a stored server
                        // without any one of the keys read here stops the whole handler, and the
                        // drawer is not closed.
                        String serverProtocol = storedServer.getString("ServerProtocol");
                        int serverProtocolIndex = 0;
                        // A visibility of 0 shows a section and 8 removes it from the layout
                        // (View.VISIBLE and View.GONE). A protocol name that no case matches
                        // leaves the sections as inflated and selects position 0.
                        if (serverProtocol != null) {
                            switch (serverProtocol) {
                                case "UDP Hysteria":
                                    ovpnUdpLayout.setVisibility(8);
                                    passwordLayout.setVisibility(8);
                                    sslPortLayout.setVisibility(8);
                                    slowDnsLayout.setVisibility(8);
                                    serverIpHostLayout.setVisibility(8);
                                    udpHysteriaLayout.setVisibility(0);
                                    serverProtocolIndex = 3;
                                    break;
                                case "SSH":
                                    ovpnUdpLayout.setVisibility(8);
                                    passwordLayout.setVisibility(8);
                                    sslPortLayout.setVisibility(0);
                                    slowDnsLayout.setVisibility(0);
                                    serverIpHostLayout.setVisibility(8);
                                    udpHysteriaLayout.setVisibility(8);
                                    serverProtocolIndex = 1;
                                    break;
                                // OVPN leaves the index at its default of 0, its place in the
                                // protocol list.
                                case "OVPN":
                                    ovpnUdpLayout.setVisibility(0);
                                    passwordLayout.setVisibility(0);
                                    sslPortLayout.setVisibility(0);
                                    slowDnsLayout.setVisibility(8);
                                    serverIpHostLayout.setVisibility(8);
                                    udpHysteriaLayout.setVisibility(8);
                                    break;
                                case "DNSTT":
                                    ovpnUdpLayout.setVisibility(8);
                                    passwordLayout.setVisibility(8);
                                    sslPortLayout.setVisibility(0);
                                    slowDnsLayout.setVisibility(0);
                                    serverIpHostLayout.setVisibility(0);
                                    udpHysteriaLayout.setVisibility(8);
                                    serverProtocolIndex = 2;
                                    break;
                            }
                        }
                        String serverType = storedServer.getString("ServerType");
                        int serverTypeIndex = 0;
                        if (serverType != null) {
                            // Switching on hashCode and then checking equals gives the same result
                            // as a string switch; a name that matches no case leaves the index at
                            // 0, so the field shows "WS Server".
                            switch (serverType.hashCode()) {
                                case 70388:
                                    if (serverType.equals("GCP")) {
                                        serverTypeIndex = 4;
                                        break;
                                    }
                                    break;
                                case 750131004:
                                    if (serverType.equals("Alibaba")) {
                                        serverTypeIndex = 2;
                                        break;
                                    }
                                    break;
                                case 1097976103:
                                    if (serverType.equals("WS Server")) {
                                        serverTypeIndex = 0;
                                        break;
                                    }
                                    break;
                                case 1684698420:
                                    if (serverType.equals("Cloudfront")) {
                                        serverTypeIndex = 1;
                                        break;
                                    }
                                    break;
                                case 1829370363:
                                    if (serverType.equals("CF Worker")) {
                                        serverTypeIndex = 3;
                                        break;
                                    }
                                    break;
                            }
                        }
                        // The stored key names differ from the views: "Flag" fills the country
                        // field, "ServerIPHost" the server IP field and, further down,
                        // "CustomCertificate" the DNS field. These keys, not the view ids, set the
                        // stored format read here.
                        nameText.setText(storedServer.getString("Name"));
                        countryText.setText(storedServer.getString("Flag"));
                        serverIpText.setText(storedServer.getString("ServerIPHost"));
                        // The list texts are set after the section visibilities. Because filter is
                        // false, neither call triggers ServerProtocolListener or changes the
                        // sections.
                        serverTypeField.setText(serverTypes.get(serverTypeIndex), false);
                        serverProtocolField.setText(serverProtocols.get(serverProtocolIndex), false);
                        ovpnTcpText.setText(storedServer.getString("OpenVPNTCPPort"));
                        ovpnUdpText.setText(storedServer.getString("OpenVPNUdpPort"));
                        sshPortText.setText(storedServer.getString("SSH_Port"));
                        sslPortText.setText(storedServer.getString("SSLPort"));
                        usernameText.setText(storedServer.getString("OVPNUser"));
                        passwordText.setText(storedServer.getString("OVPNPass"));
                        udpPassText.setText(storedServer.getString("UDP_obfs"));
                        udpUserText.setText(storedServer.getString("UDP_user"));
                        dnsText.setText(storedServer.getString("CustomCertificate"));
                        slowDnsHostText.setText(storedServer.getString("SlowDNSHost"));
                        slowDnsKeyText.setText(storedServer.getString("SlowDNSKey"));
                    }
                    // Read again from the activity field. It holds the same dialog created above,
                    // and the check follows the same pattern as the one after creation.
                    AlertDialog showingServerDialog = mainActivity.myAlertDialog;
                    if (showingServerDialog == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    // The listener is attached to the positive button of the dialog that is
                    // now showing. It captures every field so the handler can read their values
                    // when it runs.
                    showingServerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OwnServerSaveListener(nameText, mainActivity, serverIpText, countryText, serverTypeField, serverProtocolField, ovpnTcpText, ovpnUdpText, sshPortText, sslPortText, usernameText, passwordText, udpPassText, udpUserText, dnsText, slowDnsHostText, slowDnsKeyText));
                    break;
                // Unlike the server form, this dialog is filled before it is built and shown last.
                // Its OK button goes through the builder, so the dialog closes after the click.
                case R.id.create_cfgt /* 2131296804 */:
                    mainActivity.beforeNavigationAction();
                    View tweakForm = mainActivity.getLayoutInflater().inflate(R.layout.nav_create_cfgt, null);
                    // Some of these lookups are null-checked before use further down (the layouts,
                    // the tunnel field and the default-proxy box); the text fields and
                    // defaultCustomBox are used directly.
                    LinearLayout hostIpLayout = (LinearLayout) tweakForm.findViewById(R.id.host_ip_layout);
                    TextInputLayout hostV2rayLayout = (TextInputLayout) tweakForm.findViewById(R.id.host_v2ray_layout);
                    TextInputLayout proxyIpLayout = (TextInputLayout) tweakForm.findViewById(R.id.proxy_ip_layout);
                    TextInputLayout proxyPortLayout = (TextInputLayout) tweakForm.findViewById(R.id.proxy_port_layout);
                    TextInputLayout slowBugLayout = (TextInputLayout) tweakForm.findViewById(R.id.slow_bug_layout);
                    TextInputLayout payloadLayout = (TextInputLayout) tweakForm.findViewById(R.id.payload_layout);
                    MaterialCheckBox defaultCustomBox = (MaterialCheckBox) tweakForm.findViewById(R.id.default_custom_checkbox);
                    TextInputEditText tweakNameText = (TextInputEditText) tweakForm.findViewById(R.id.tweak_name_et);
                    TextInputEditText tweakInfoText = (TextInputEditText) tweakForm.findViewById(R.id.tweak_info_et);
                    TextInputEditText customPayloadText = (TextInputEditText) tweakForm.findViewById(R.id.custom_payload_et);
                    TextInputEditText proxyPortText = (TextInputEditText) tweakForm.findViewById(R.id.proxy_port_et);
                    TextInputEditText sniPayloadText = (TextInputEditText) tweakForm.findViewById(R.id.sni_payload_et);
                    TextInputEditText hostIpText = (TextInputEditText) tweakForm.findViewById(R.id.host_ip_et);
                    TextInputEditText vmessPayloadText = (TextInputEditText) tweakForm.findViewById(R.id.vmess_payload_et);
                    TextInputEditText bugDnsText = (TextInputEditText) tweakForm.findViewById(R.id.bug_dns_et);
                    MaterialCheckBox defaultProxyBox = (MaterialCheckBox) tweakForm.findViewById(R.id.default_proxy_checkbox);
                    // Positions match the restore switch below: "Http/Ws Proxy" 0, "SSL Direct" 1,
                    // "SSL + Payload" 2, "SSL + Payload + WS" 3, "UDP Hysteria" 4, "V2ray" 5,
                    // "Slow DNS" 6.
                    List<String> tunnelTypes = Arrays.asList("Http/Ws Proxy", "SSL Direct", "SSL + Payload", "SSL + Payload + WS", "UDP Hysteria", "V2ray", "Slow DNS");
                    ArrayAdapter tunnelTypeAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, tunnelTypes);
                    AutoCompleteTextView tunnelTypeField = (AutoCompleteTextView) tweakForm.findViewById(R.id.tunnel_type_et);
                    // When the view is missing, the adapter, the default text and the selection
                    // listener are all skipped.
                    if (tunnelTypeField != null) {
                        tunnelTypeField.setAdapter(tunnelTypeAdapter);
                    }
                    if (tunnelTypeField != null) {
                        tunnelTypeField.setText(tunnelTypes.get(0), false);
                    }
                    if (tunnelTypeField != null) {
                        // A pick from the list hands TunnelTypeListener the six sections, the
                        // custom checkbox and the payload, port and SNI fields to adjust for that
                        // type.
                        tunnelTypeField.setOnItemClickListener(new TunnelTypeListener(tunnelTypeAdapter, hostIpLayout, hostV2rayLayout, proxyIpLayout, proxyPortLayout, slowBugLayout, payloadLayout, defaultCustomBox, customPayloadText, proxyPortText, sniPayloadText));
                    }
                    if (defaultProxyBox != null) {
                        // Passes hostV2rayLayout to CheckedVisibilityListener, so checking or
                        // unchecking the default-proxy box can act on that section.
                        defaultProxyBox.setOnCheckedChangeListener(new CheckedVisibilityListener(1, hostV2rayLayout));
                    }
                    // This listener receives no view, only the value 1.
                    defaultCustomBox.setOnCheckedChangeListener(new CheckedChangeListener(1));
                    // Name, Info and ProxyPort are shown as stored. Payload, SNI, CustomProxy,
                    // V2rayConfig and BugDNS go through MainActivity.Companion.decode before they
                    // reach their fields.
                    String ownTweak = Prefs.getOwnTweak();
                    if (Utils.isNotEmpty(ownTweak)) {
                        JSONObject storedTweak = new JSONObject(ownTweak);
                        tweakNameText.setText(storedTweak.getString("Name"));
                        tweakInfoText.setText(storedTweak.getString("Info"));
                        String payload = storedTweak.getString("Payload");
                        NullSafety.checkNotNullExpressionValue(payload, "getString(...)");
                        customPayloadText.setText(MainActivity.Companion.decode(payload));
                        proxyPortText.setText(storedTweak.getString("ProxyPort"));
                        String sni = storedTweak.getString("SNI");
                        NullSafety.checkNotNullExpressionValue(sni, "getString(...)");
                        sniPayloadText.setText(MainActivity.Companion.decode(sni));
                        // This fires the visibility listener on hostV2rayLayout. The tunnel-type
                        // switch below runs afterwards, so its visibility for that layout wins.
                        defaultProxyBox.setChecked(storedTweak.getBoolean("DefaultProxy"));
                        String customProxy = storedTweak.getString("CustomProxy");
                        NullSafety.checkNotNullExpressionValue(customProxy, "getString(...)");
                        hostIpText.setText(MainActivity.Companion.decode(customProxy));
                        String v2rayConfig = storedTweak.getString("V2rayConfig");
                        NullSafety.checkNotNullExpressionValue(v2rayConfig, "getString(...)");
                        vmessPayloadText.setText(MainActivity.Companion.decode(v2rayConfig));
                        // Stays 0 ("Http/Ws Proxy") when the stored type matches no case, and also
                        // for "Http/Ws Proxy" itself, which does not set it.
                        int tunnelTypeIndex = 0;
                        String tunnelType = storedTweak.getString("TunnelType");
                        if (tunnelType != null) {
                            switch (tunnelType) {
                                // Each case sets all six sections and hides the custom checkbox.
                                // For example, "Slow DNS" shows only payloadLayout and selects
                                // position 6, and "V2ray" shows only slowBugLayout and selects 5.
                                case "UDP Hysteria":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(8);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(8);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(8);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(8);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 4;
                                    break;
                                case "SSL Direct":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(8);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(8);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(8);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(0);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 1;
                                    break;
                                case "SSL + Payload":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(8);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(8);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(0);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(0);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 2;
                                    break;
                                case "SSL + Payload + WS":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(0);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(0);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(0);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(0);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 3;
                                    break;
                                // The list default already sits at position 0, so this case leaves
                                // the index alone.
                                case "Http/Ws Proxy":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(0);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(0);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(0);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(8);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    break;
                                case "Slow DNS":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(8);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(8);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(8);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(8);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(8);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(0);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 6;
                                    break;
                                case "V2ray":
                                    if (hostIpLayout != null) {
                                        hostIpLayout.setVisibility(8);
                                    }
                                    if (hostV2rayLayout != null) {
                                        hostV2rayLayout.setVisibility(8);
                                    }
                                    if (proxyIpLayout != null) {
                                        proxyIpLayout.setVisibility(8);
                                    }
                                    if (proxyPortLayout != null) {
                                        proxyPortLayout.setVisibility(8);
                                    }
                                    if (slowBugLayout != null) {
                                        slowBugLayout.setVisibility(0);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(8);
                                    }
                                    defaultCustomBox.setVisibility(8);
                                    tunnelTypeIndex = 5;
                                    break;
                            }
                        }
                        // Set after the sections. Because filter is false this does not fire
                        // TunnelTypeListener, so the visibilities from the switch above stay as
                        // they are.
                        tunnelTypeField.setText(tunnelTypes.get(tunnelTypeIndex), false);
                        String bugDns = storedTweak.getString("BugDNS");
                        NullSafety.checkNotNullExpressionValue(bugDns, "getString(...)");
                        bugDnsText.setText(MainActivity.Companion.decode(bugDns));
                        // Checking the box fires the CheckedChangeListener attached above; every
                        // matched case has already hidden the box, so it ends up checked but not
                        // visible.
                        defaultCustomBox.setChecked(true);
                    }
                    MaterialAlertDialogBuilder tweakDialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    tweakDialogBuilder.setView(tweakForm);
                    // The listener keeps references to every field and reads their values only
                    // when OK is pressed, so the prefilled or edited text at that moment is what
                    // it gets.
                    tweakDialogBuilder.setPositiveButton("OK", new TweakSaveListener(tweakNameText, mainActivity, tweakInfoText, customPayloadText, proxyPortText, sniPayloadText, defaultProxyBox, hostIpText, vmessPayloadText, tunnelTypeField, bugDnsText));
                    tweakDialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(2));
                    tweakDialogBuilder.setTitle("Create Own Tweak");
                    // With cancelable false, back presses and taps outside do not close the
                    // dialog; only OK or Cancel do.
                    tweakDialogBuilder.setCancelable(false);
                    mainActivity.myAlertDialog = tweakDialogBuilder.create();
                    AlertDialog tweakDialog = mainActivity.myAlertDialog;
                    if (tweakDialog == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    tweakDialog.show();
                    break;
                case R.id.nav_backup /* 2131296805 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.showBackup();
                    break;
                // Finishes the activity without calling beforeNavigationAction; the drawer is
                // still closed after the switch.
                case R.id.nav_exit /* 2131296806 */:
                    mainActivity.finish();
                    break;
                case R.id.nav_help /* 2131296809 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.showHelp();
                    break;
                case R.id.nav_server_status /* 2131296811 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.startActivity(new Intent(mainActivity, ServerStatusVIew.class));
                    break;
                case R.id.nav_WiFi /* 2131296812 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.startActivity(new Intent(mainActivity, MainActivityWifi.class));
                    break;
                case R.id.nav_whats_new /* 2131296813 */:
                    mainActivity.beforeNavigationAction();
                    // The config is read twice, once for the notes and once for the version, and
                    // each result is checked before use.
                    ConfigData configData = mainActivity.getConfigData();
                    NullSafety.checkNotNull(configData);
                    String releaseNotes = configData.getReleaseNotes();
                    ConfigData versionConfigData = mainActivity.getConfigData();
                    NullSafety.checkNotNull(versionConfigData);
                    mainActivity.showReleaseNotes(releaseNotes, versionConfigData.getVersion());
                    break;
                case R.id.settings /* 2131296814 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                    break;
            }
            // Runs after every case, including ids no case handles, so the drawer always closes
            // once an item is picked.
            DrawerLayout drawerLayout = mainActivity.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
                return true;
            }
            NullSafety.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        } catch (JSONException jsonException) {
            throw sneakyThrow(jsonException);
        }
    }

    /**
     * Handles the config download. The response is decoded and parsed as JSON. When its Version is
     * higher than the current config's version, the raw response is stored and the release notes
     * are shown; any failure along the way is caught and dropped.
     */
    @Override
    public void onResponse(String response) {
        MainActivity mainActivity = this.activity;
        try {
            String decoded = MainActivity.Companion.decode(response);
            JSONObject config = new JSONObject(decoded);
            String newVersion = config.getString("Version");
            String releaseNotes = config.getString("ReleaseNotes");
            NullSafety.checkNotNull(newVersion);
            // Versions are compared as floats. For example, remote "2.1" against local "2.0"
            // counts as newer, "2.10" equals "2.1", and "1.10" (1.1) counts as older than "1.9".
            float newVersionNumber = Float.parseFloat(newVersion);
            ConfigData configData = mainActivity.getConfigData();
            String version = configData != null ? configData.getVersion() : null;
            // A missing config or version ends up in the catch below, like any other failure, so
            // no newer version is recorded.
            NullSafety.checkNotNull(version);
            if (newVersionNumber > Float.parseFloat(version)) {
                // The response is stored exactly as received, still encoded, not the decoded JSON.
                Prefs.getStorage().putString("KidConfig4", response);
                NullSafety.checkNotNull(releaseNotes);
                mainActivity.showReleaseNotes(releaseNotes, newVersion);
            }
        } catch (Throwable th) {
            // The message is read and discarded, so decode, JSON, parse and null failures all end
            // silently with nothing stored.
            th.getMessage();
        }
    }

    /**
     * Adds two hours (7,200,000 ms) to the stored time left. When "TimeLeft" is absent, the
     * one-hour default of 3,600,000 ms is used, so the first reward gives 10,800,000 ms, which is
     * three hours.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        NullSafety.checkNotNullParameter(rewardItem, "it");
        MainActivity mainActivity = this.activity;
        long timeLeft = Prefs.getStorage().getLong(3600000L, "TimeLeft") + 7200000;
        // With the countdown running, the service is stopped before the new total is written and
        // is then started again through startCountdown. Otherwise the total is written and shown
        // on screen directly.
        if (CountdownService.isRunning) {
            mainActivity.stopService(new Intent(mainActivity, CountdownService.class));
            Prefs.getStorage().putLong(timeLeft, "TimeLeft");
            mainActivity.startCountdown();
        } else {
            Prefs.getStorage().putLong(timeLeft, "TimeLeft");
            // Reads back the value just written and shows it through MainActivity.formatTime.
            mainActivity.getBinding().timeLeftText.setText(MainActivity.formatTime(Prefs.getStorage().getLong(3600000L, "TimeLeft")));
        }
        // The thank-you toast appears in both paths.
        Utils.showToast(mainActivity, "Thank you for your support!!!");
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so at run time the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }
}
