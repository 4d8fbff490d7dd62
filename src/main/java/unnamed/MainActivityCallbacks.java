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
 * One instance serves four callback roles: the version-check response, ad consent, rewarded ads
 * and drawer navigation. Every callback acts on the single MainActivity passed to the constructor.
 */
public final class MainActivityCallbacks implements Response.Listener<String>, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, OnUserEarnedRewardListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Runs whether or not consent gathering failed. The error is only formatted, so a failed form
     * still marks consent as gathered and goes on to the ad check.
     */
    @Override
    public void consentGatheringComplete(FormError formError) {
        if (formError != null) {
            String format = String.format("%s: %s", formError.a, formError.b);
        }
        MainActivity mainActivity = this.activity;
        // Set before the ad check, so consent counts as gathered even when ads may not be
        // requested.
        mainActivity.consentGathered.set(true);
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = mainActivity.googleMobileAdsConsentManager;
        // Ads are initialized only when the consent information allows requests. Otherwise this
        // returns without doing anything more.
        if (googleMobileAdsConsentManager != null) {
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                mainActivity.initializeMobileAds();
                return;
            }
            return;
        }
        // An unset manager field ends here. The call is expected to throw, and the throw below
        // ensures execution never continues past this point.
        NullSafety.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Every matched branch and every unmatched id falls through to the drawer handling at the end.
     * So this returns true whenever it returns normally. A JSONException from reading stored
     * settings leaves through the catch block instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
            NullSafety.checkNotNullParameter(menuItem, "item");
            MainActivity mainActivity = this.activity;
            switch (menuItem.getItemId()) {
                case R.id.create_cfgb /* 2131296803 */:
                    // Every action except exit calls this first, before it builds a dialog or
                    // starts an activity.
                    mainActivity.beforeNavigationAction();
                    View inflate = mainActivity.getLayoutInflater().inflate(R.layout.nav_create_cfgb, null);
                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.edit_text_name);
                    TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.edit_text_server_ip);
                    TextInputEditText textInputEditText3 = (TextInputEditText) inflate.findViewById(R.id.edit_text_country);
                    TextInputEditText textInputEditText4 = (TextInputEditText) inflate.findViewById(R.id.et_ovpn_tcp);
                    TextInputEditText textInputEditText5 = (TextInputEditText) inflate.findViewById(R.id.et_ovpn_udp);
                    TextInputEditText textInputEditText6 = (TextInputEditText) inflate.findViewById(R.id.et_ssl_port);
                    TextInputEditText textInputEditText7 = (TextInputEditText) inflate.findViewById(R.id.et_dns);
                    TextInputEditText textInputEditText8 = (TextInputEditText) inflate.findViewById(R.id.et_username);
                    TextInputEditText textInputEditText9 = (TextInputEditText) inflate.findViewById(R.id.et_password);
                    TextInputEditText textInputEditText10 = (TextInputEditText) inflate.findViewById(R.id.et_ssh_port);
                    TextInputEditText textInputEditText11 = (TextInputEditText) inflate.findViewById(R.id.et_slowdns_host);
                    TextInputEditText textInputEditText12 = (TextInputEditText) inflate.findViewById(R.id.et_slowdns_key);
                    TextInputEditText textInputEditText13 = (TextInputEditText) inflate.findViewById(R.id.et_udp_pass);
                    TextInputEditText textInputEditText14 = (TextInputEditText) inflate.findViewById(R.id.et_udp_user);
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    materialAlertDialogBuilder.setView(inflate);
                    materialAlertDialogBuilder.setNegativeButton("Exit", new ExitDialogListener(mainActivity, 2));
                    materialAlertDialogBuilder.setTitle("Create Own Server");
                    // The Save button gets no listener at build time. Its handler is attached only
                    // after show(), further down.
                    materialAlertDialogBuilder.setPositiveButton("Save", null);
                    // myAlertDialog is one shared field. Each dialog built from this menu replaces
                    // the reference to the previous one.
                    mainActivity.myAlertDialog = materialAlertDialogBuilder.create();
                    AlertDialog alertDialog = mainActivity.myAlertDialog;
                    if (alertDialog == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    // The dialog is shown before the stored server is read. A missing key further
                    // down throws only after the dialog is already visible, and then the Save
                    // handler is never attached.
                    alertDialog.show();
                    // The order of this list is a contract. The index chosen for ServerType below
                    // must match these positions (WS Server 0, Cloudfront 1, Alibaba 2, CF Worker
                    // 3, GCP 4).
                    final List<String> serverTypes = Arrays.asList("WS Server", "Cloudfront", "Alibaba", "CF Worker", "GCP");
                    View findViewById = inflate.findViewById(R.id.et_ServerType);
                    NullSafety.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById;
                    autoCompleteTextView.setAdapter(new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, serverTypes));
                    // Passing false sets the text without filtering or opening the dropdown.
                    autoCompleteTextView.setText(serverTypes.get(0), false);
                    // The protocol index chosen below must match these positions: OVPN 0, SSH 1,
                    // DNSTT 2, UDP Hysteria 3.
                    final List<String> serverProtocols = Arrays.asList("OVPN", "SSH", "DNSTT", "UDP Hysteria");
                    View findViewById2 = inflate.findViewById(R.id.et_ServerProtocol);
                    NullSafety.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                    AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) findViewById2;
                    ArrayAdapter arrayAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, serverProtocols);
                    autoCompleteTextView2.setAdapter(arrayAdapter);
                    autoCompleteTextView2.setText(serverProtocols.get(0), false);
                    View findViewById3 = inflate.findViewById(R.id.linearlayout_ovpn_udp);
                    NullSafety.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                    LinearLayout linearLayout = (LinearLayout) findViewById3;
                    View findViewById4 = inflate.findViewById(R.id.ll_password);
                    NullSafety.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                    TextInputLayout textInputLayout = (TextInputLayout) findViewById4;
                    View findViewById5 = inflate.findViewById(R.id.linearlayout_ssl_port);
                    NullSafety.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                    LinearLayout linearLayout2 = (LinearLayout) findViewById5;
                    View findViewById6 = inflate.findViewById(R.id.ll_slow_dns);
                    NullSafety.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                    TextInputLayout textInputLayout2 = (TextInputLayout) findViewById6;
                    View findViewById7 = inflate.findViewById(R.id.linearlayout_ServerIPHost);
                    NullSafety.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
                    LinearLayout linearLayout3 = (LinearLayout) findViewById7;
                    View findViewById8 = inflate.findViewById(R.id.linearlayout_udp_hysteria);
                    NullSafety.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
                    LinearLayout linearLayout5 = (LinearLayout) findViewById8;
                    // This listener fires only when the user picks from the dropdown. Text set in
                    // code does not trigger it, so restoring a saved protocol below has to apply
                    // the same visibility itself.
                    autoCompleteTextView2.setOnItemClickListener(new ServerProtocolListener(arrayAdapter, linearLayout, textInputLayout, linearLayout2, textInputLayout2, linearLayout3, linearLayout5));
                    // A stored server is restored only when a non-empty value exists. Otherwise
                    // the form keeps the first entry of each list.
                    String ownServer = Prefs.getStorage().getString("OwnServer");
                    if (Utils.isNotEmpty(ownServer)) {
                        JSONObject jSONObject = new JSONObject(ownServer);
                        // getString throws JSONException when a key is absent, so every key read
                        // in this block must be present in the stored object.
                        String string = jSONObject.getString("ServerProtocol");
                        // An unknown protocol keeps index 0 ("OVPN") in the field but leaves the
                        // visibility exactly as it was inflated.
                        int i = 0;
                        if (string != null) {
                            switch (string) {
                                case "UDP Hysteria":
                                    // 8 is View.GONE and 0 is View.VISIBLE. Each protocol case
                                    // sets all six sections, so no visibility left over from the
                                    // layout survives.
                                    linearLayout.setVisibility(8);
                                    textInputLayout.setVisibility(8);
                                    linearLayout2.setVisibility(8);
                                    textInputLayout2.setVisibility(8);
                                    linearLayout3.setVisibility(8);
                                    linearLayout5.setVisibility(0);
                                    i = 3;
                                    break;
                                case "SSH":
                                    linearLayout.setVisibility(8);
                                    textInputLayout.setVisibility(8);
                                    linearLayout2.setVisibility(0);
                                    textInputLayout2.setVisibility(0);
                                    linearLayout3.setVisibility(8);
                                    linearLayout5.setVisibility(8);
                                    i = 1;
                                    break;
                                // OVPN keeps the default index 0, so it needs no assignment.
                                case "OVPN":
                                    linearLayout.setVisibility(0);
                                    textInputLayout.setVisibility(0);
                                    linearLayout2.setVisibility(0);
                                    textInputLayout2.setVisibility(8);
                                    linearLayout3.setVisibility(8);
                                    linearLayout5.setVisibility(8);
                                    break;
                                case "DNSTT":
                                    linearLayout.setVisibility(8);
                                    textInputLayout.setVisibility(8);
                                    linearLayout2.setVisibility(0);
                                    textInputLayout2.setVisibility(0);
                                    linearLayout3.setVisibility(0);
                                    linearLayout5.setVisibility(8);
                                    i = 2;
                                    break;
                            }
                        }
                        String string2 = jSONObject.getString("ServerType");
                        // An unknown server type falls back to index 0, "WS Server".
                        int i2 = 0;
                        if (string2 != null) {
                            // The case constants are String.hashCode values of the literals. The
                            // equals() check inside each case guards against a different string
                            // with the same hash.
                            switch (string2.hashCode()) {
                                case 70388:
                                    if (string2.equals("GCP")) {
                                        i2 = 4;
                                        break;
                                    }
                                    break;
                                case 750131004:
                                    if (string2.equals("Alibaba")) {
                                        i2 = 2;
                                        break;
                                    }
                                    break;
                                case 1097976103:
                                    if (string2.equals("WS Server")) {
                                        i2 = 0;
                                        break;
                                    }
                                    break;
                                case 1684698420:
                                    if (string2.equals("Cloudfront")) {
                                        i2 = 1;
                                        break;
                                    }
                                    break;
                                case 1829370363:
                                    if (string2.equals("CF Worker")) {
                                        i2 = 3;
                                        break;
                                    }
                                    break;
                            }
                        }
                        textInputEditText.setText(jSONObject.getString("Name"));
                        textInputEditText3.setText(jSONObject.getString("Flag"));
                        textInputEditText2.setText(jSONObject.getString("ServerIPHost"));
                        // Both dropdowns are set from the indices above, so the index constants
                        // and the list order must stay in step.
                        autoCompleteTextView.setText(serverTypes.get(i2), false);
                        autoCompleteTextView2.setText(serverProtocols.get(i), false);
                        textInputEditText4.setText(jSONObject.getString("OpenVPNTCPPort"));
                        textInputEditText5.setText(jSONObject.getString("OpenVPNUdpPort"));
                        textInputEditText10.setText(jSONObject.getString("SSH_Port"));
                        textInputEditText6.setText(jSONObject.getString("SSLPort"));
                        textInputEditText8.setText(jSONObject.getString("OVPNUser"));
                        textInputEditText9.setText(jSONObject.getString("OVPNPass"));
                        textInputEditText13.setText(jSONObject.getString("UDP_obfs"));
                        textInputEditText14.setText(jSONObject.getString("UDP_user"));
                        textInputEditText7.setText(jSONObject.getString("CustomCertificate"));
                        textInputEditText11.setText(jSONObject.getString("SlowDNSHost"));
                        textInputEditText12.setText(jSONObject.getString("SlowDNSKey"));
                    }
                    AlertDialog alertDialog2 = mainActivity.myAlertDialog;
                    if (alertDialog2 == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    // The listener is attached to the positive button of the dialog that is
                    // now showing. It captures every field so the handler can read their values
                    // when it runs.
                    alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OwnServerSaveListener(textInputEditText, mainActivity, textInputEditText2, textInputEditText3, autoCompleteTextView, autoCompleteTextView2, textInputEditText4, textInputEditText5, textInputEditText10, textInputEditText6, textInputEditText8, textInputEditText9, textInputEditText13, textInputEditText14, textInputEditText7, textInputEditText11, textInputEditText12));
                    break;
                case R.id.create_cfgt /* 2131296804 */:
                    mainActivity.beforeNavigationAction();
                    View inflate2 = mainActivity.getLayoutInflater().inflate(R.layout.nav_create_cfgt, null);
                    LinearLayout linearLayout4 = (LinearLayout) inflate2.findViewById(R.id.host_ip_layout);
                    TextInputLayout textInputLayout3 = (TextInputLayout) inflate2.findViewById(R.id.host_v2ray_layout);
                    TextInputLayout textInputLayout4 = (TextInputLayout) inflate2.findViewById(R.id.proxy_ip_layout);
                    TextInputLayout textInputLayout5 = (TextInputLayout) inflate2.findViewById(R.id.proxy_port_layout);
                    TextInputLayout textInputLayout6 = (TextInputLayout) inflate2.findViewById(R.id.slow_bug_layout);
                    TextInputLayout textInputLayout7 = (TextInputLayout) inflate2.findViewById(R.id.payload_layout);
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) inflate2.findViewById(R.id.default_custom_checkbox);
                    TextInputEditText textInputEditText15 = (TextInputEditText) inflate2.findViewById(R.id.tweak_name_et);
                    TextInputEditText textInputEditText16 = (TextInputEditText) inflate2.findViewById(R.id.tweak_info_et);
                    TextInputEditText textInputEditText17 = (TextInputEditText) inflate2.findViewById(R.id.custom_payload_et);
                    TextInputEditText textInputEditText18 = (TextInputEditText) inflate2.findViewById(R.id.proxy_port_et);
                    TextInputEditText textInputEditText19 = (TextInputEditText) inflate2.findViewById(R.id.sni_payload_et);
                    TextInputEditText textInputEditText20 = (TextInputEditText) inflate2.findViewById(R.id.host_ip_et);
                    TextInputEditText textInputEditText21 = (TextInputEditText) inflate2.findViewById(R.id.vmess_payload_et);
                    TextInputEditText textInputEditText22 = (TextInputEditText) inflate2.findViewById(R.id.bug_dns_et);
                    MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) inflate2.findViewById(R.id.default_proxy_checkbox);
                    // The order of this list is a contract. The restore code below picks a tunnel
                    // type by index: Http/Ws Proxy 0, SSL Direct 1, SSL + Payload 2, SSL + Payload
                    // + WS 3, UDP Hysteria 4, V2ray 5, Slow DNS 6.
                    List<String> tunnelTypes = Arrays.asList("Http/Ws Proxy", "SSL Direct", "SSL + Payload", "SSL + Payload + WS", "UDP Hysteria", "V2ray", "Slow DNS");
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, tunnelTypes);
                    AutoCompleteTextView autoCompleteTextView3 = (AutoCompleteTextView) inflate2.findViewById(R.id.tunnel_type_et);
                    if (autoCompleteTextView3 != null) {
                        autoCompleteTextView3.setAdapter(arrayAdapter2);
                    }
                    if (autoCompleteTextView3 != null) {
                        autoCompleteTextView3.setText(tunnelTypes.get(0), false);
                    }
                    if (autoCompleteTextView3 != null) {
                        autoCompleteTextView3.setOnItemClickListener(new TunnelTypeListener(arrayAdapter2, linearLayout4, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, materialCheckBox, textInputEditText17, textInputEditText18, textInputEditText19));
                    }
                    if (materialCheckBox2 != null) {
                        materialCheckBox2.setOnCheckedChangeListener(new CheckedVisibilityListener(1, textInputLayout3));
                    }
                    // Both checkbox listeners are attached before the stored tweak is restored.
                    // The setChecked calls below therefore fire them.
                    materialCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1));
                    String ownTweak = Prefs.getOwnTweak();
                    // Name, Info and ProxyPort are shown as stored. Payload, SNI, CustomProxy,
                    // V2rayConfig and BugDNS pass through decode before display.
                    if (Utils.isNotEmpty(ownTweak)) {
                        JSONObject jSONObject2 = new JSONObject(ownTweak);
                        textInputEditText15.setText(jSONObject2.getString("Name"));
                        textInputEditText16.setText(jSONObject2.getString("Info"));
                        String string3 = jSONObject2.getString("Payload");
                        NullSafety.checkNotNullExpressionValue(string3, "getString(...)");
                        textInputEditText17.setText(MainActivity.Companion.decode(string3));
                        textInputEditText18.setText(jSONObject2.getString("ProxyPort"));
                        String string4 = jSONObject2.getString("SNI");
                        NullSafety.checkNotNullExpressionValue(string4, "getString(...)");
                        textInputEditText19.setText(MainActivity.Companion.decode(string4));
                        // This fires the visibility listener on textInputLayout3. The tunnel-type
                        // switch below runs afterwards, so its visibility for that layout wins.
                        materialCheckBox2.setChecked(jSONObject2.getBoolean("DefaultProxy"));
                        String string5 = jSONObject2.getString("CustomProxy");
                        NullSafety.checkNotNullExpressionValue(string5, "getString(...)");
                        textInputEditText20.setText(MainActivity.Companion.decode(string5));
                        String string6 = jSONObject2.getString("V2rayConfig");
                        NullSafety.checkNotNullExpressionValue(string6, "getString(...)");
                        textInputEditText21.setText(MainActivity.Companion.decode(string6));
                        // An unknown tunnel type keeps index 0 ("Http/Ws Proxy") and changes no
                        // visibility.
                        int i3 = 0;
                        String string7 = jSONObject2.getString("TunnelType");
                        if (string7 != null) {
                            // Setting the text in code does not trigger TunnelTypeListener, so
                            // each case repeats the visibility that the listener would apply for
                            // that type.
                            switch (string7) {
                                case "UDP Hysteria":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(8);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(8);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 4;
                                    break;
                                case "SSL Direct":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(8);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(0);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 1;
                                    break;
                                case "SSL + Payload":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(8);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(0);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(0);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 2;
                                    break;
                                case "SSL + Payload + WS":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(0);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(0);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(0);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(0);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 3;
                                    break;
                                // Http/Ws Proxy keeps the default index 0, so it needs no
                                // assignment.
                                case "Http/Ws Proxy":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(0);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(0);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(0);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(8);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    break;
                                case "Slow DNS":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(8);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(8);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(8);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(0);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 6;
                                    break;
                                case "V2ray":
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setVisibility(8);
                                    }
                                    if (textInputLayout4 != null) {
                                        textInputLayout4.setVisibility(8);
                                    }
                                    if (textInputLayout5 != null) {
                                        textInputLayout5.setVisibility(8);
                                    }
                                    if (textInputLayout6 != null) {
                                        textInputLayout6.setVisibility(0);
                                    }
                                    if (textInputLayout7 != null) {
                                        textInputLayout7.setVisibility(8);
                                    }
                                    materialCheckBox.setVisibility(8);
                                    i3 = 5;
                                    break;
                            }
                        }
                        autoCompleteTextView3.setText(tunnelTypes.get(i3), false);
                        String string8 = jSONObject2.getString("BugDNS");
                        NullSafety.checkNotNullExpressionValue(string8, "getString(...)");
                        textInputEditText22.setText(MainActivity.Companion.decode(string8));
                        // Runs last in the restore, after the switch has hidden this checkbox. Its
                        // change listener still fires.
                        materialCheckBox.setChecked(true);
                    }
                    MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(mainActivity);
                    materialAlertDialogBuilder2.setView(inflate2);
                    materialAlertDialogBuilder2.setPositiveButton("OK", new TweakSaveListener(textInputEditText15, mainActivity, textInputEditText16, textInputEditText17, textInputEditText18, textInputEditText19, materialCheckBox2, textInputEditText20, textInputEditText21, autoCompleteTextView3, textInputEditText22));
                    materialAlertDialogBuilder2.setNegativeButton("Cancel", new CancelDialogListener(2));
                    materialAlertDialogBuilder2.setTitle("Create Own Tweak");
                    // Set to false before the dialog is created, so it applies to this dialog.
                    materialAlertDialogBuilder2.setCancelable(false);
                    mainActivity.myAlertDialog = materialAlertDialogBuilder2.create();
                    AlertDialog alertDialog3 = mainActivity.myAlertDialog;
                    if (alertDialog3 == null) {
                        NullSafety.throwUninitializedPropertyAccessException("myAlertDialog");
                        throw null;
                    }
                    alertDialog3.show();
                    break;
                case R.id.nav_backup /* 2131296805 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.showBackup();
                    break;
                case R.id.nav_exit /* 2131296806 */:
                    // Exit still falls through to the drawer handling below after finish() is
                    // requested.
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
                    ConfigData configData = mainActivity.getConfigData();
                    // This action requires config data to be loaded already.
                    NullSafety.checkNotNull(configData);
                    String releaseNotes = configData.getReleaseNotes();
                    ConfigData configData2 = mainActivity.getConfigData();
                    NullSafety.checkNotNull(configData2);
                    mainActivity.showReleaseNotes(releaseNotes, configData2.getVersion());
                    break;
                case R.id.settings /* 2131296814 */:
                    mainActivity.beforeNavigationAction();
                    mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                    break;
            }
            // Reached by every branch above, including ids not listed in the switch.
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

    @Override
    public void onResponse(String str) {
        MainActivity mainActivity = this.activity;
        try {
            // The response body is decoded before it is parsed. The raw, undecoded body is what
            // gets stored further down.
            String decoded = MainActivity.Companion.decode(str);
            JSONObject jSONObject = new JSONObject(decoded);
            String string = jSONObject.getString("Version");
            String string2 = jSONObject.getString("ReleaseNotes");
            NullSafety.checkNotNull(string);
            // Versions are compared as floats, not as dotted parts. For example, "1.10" parses to
            // 1.1, so it counts as older than "1.9".
            float parseFloat = Float.parseFloat(string);
            ConfigData configData = mainActivity.getConfigData();
            String version = configData != null ? configData.getVersion() : null;
            NullSafety.checkNotNull(version);
            if (parseFloat > Float.parseFloat(version)) {
                // Only a strictly newer version is stored and announced. An equal or older version
                // leaves the stored value untouched.
                Prefs.getStorage().putString("KidConfig4", str);
                NullSafety.checkNotNull(string2);
                mainActivity.showReleaseNotes(string2, string);
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    /**
     * Each reward adds 7200000 ms (2 h) to the stored time left. When nothing is stored, the base
     * is 3600000 ms (1 h), so the first reward gives 10800000 ms (3 h).
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        NullSafety.checkNotNullParameter(rewardItem, "it");
        MainActivity mainActivity = this.activity;
        // The new total is computed from the stored value before any service is stopped.
        long timeLeft = Prefs.getStorage().getLong(3600000L, "TimeLeft") + 7200000;
        // When the countdown is running, it is stopped, the new total is written, and only then is
        // the countdown restarted. startCountdown() therefore runs after the new value is in
        // storage.
        if (CountdownService.isRunning) {
            mainActivity.stopService(new Intent(mainActivity, CountdownService.class));
            Prefs.getStorage().putLong(timeLeft, "TimeLeft");
            mainActivity.startCountdown();
        } else {
            Prefs.getStorage().putLong(timeLeft, "TimeLeft");
            // When no countdown is running, the label is refreshed from storage instead, so it
            // shows the value just written.
            mainActivity.getBinding().timeLeftText.setText(MainActivity.formatTime(Prefs.getStorage().getLong(3600000L, "TimeLeft")));
        }
        Utils.showToast(mainActivity, "Thank you for your support!!!");
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
