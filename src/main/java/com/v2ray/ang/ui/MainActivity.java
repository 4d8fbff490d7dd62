/*
 * Builds the main screen and starts three asynchronous jobs. A Volley request fetches the config
 * from the stored ConfigUrl, or else from the bundled URL. The consent manager gathers ad consent.
 * RewardedAd.load fetches an ad once initializeMobileAds is called. All of their results go to one
 * MainActivityCallbacks, which also handles drawer items. The label follows TimeLeft through a
 * SharedPreferences listener, and CountdownService writes TimeLeft. The dialogs of drawer actions
 * are kept in myAlertDialog, so beforeNavigationAction, ExitDialogListener and
 * OwnServerSaveListener can close them.
 */
package com.v2ray.ang.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.v2ray.ang.databinding.ActivityMainBinding;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.util.GoogleMobileAdsConsentManager;
import com.v2ray.ang.viewmodel.ConfigData;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MainActivityCallbacks;
import unnamed.Prefs;
import unnamed.R;
import unnamed.Utils;

/**
 * The main screen: the time-left label, the add-time button and the navigation drawer. One
 * {@link MainActivityCallbacks} serves the drawer, the consent manager, the version check and the
 * rewarded ad.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static instance whose codec methods ConfigData and TweakSaveListener use without an
     * activity.
     */
    public static final Companion Companion = new Companion();

    public final AtomicBoolean consentGathered = new AtomicBoolean(false);
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Only one drawer dialog is tracked. A new one replaces the reference, and
     * beforeNavigationAction closes the one still showing.
     */
    public AlertDialog myAlertDialog;
    public DrawerLayout drawerLayout;
    public RewardedAd rewardedAd;
    private ActivityMainBinding binding;
    private ConfigData configData;
    private MainActivityCallbacks callbacks;
    // Held here: SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener timeLeftListener = (preferences, key) -> {
        // The listener fires for every key written to "prefs", including OwnServer and OwnTweak,
        // so only TimeLeft redraws the label.
        if ("TimeLeft".equals(key)) {
            showTimeLeft();
        }
    };

    /** Base64 of the config body and of the stored tweak fields. */
    public static final class Companion {
        /**
         * Base64.DEFAULT also accepts line breaks in the input. Text that is not Base64 throws
         * IllegalArgumentException.
         */
        public String decode(String text) {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        }

        public String encode(String text) {
            // NO_WRAP keeps the result on one line, so it sits in a JSON string without line
            // breaks.
            return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    /** Milliseconds as HH:MM:SS. */
    public static String formatTime(long millis) {
        // Integer division drops leftover milliseconds. For example, 3725999 ms gives 3725 s,
        // which shows as 01:02:05. Hours do not wrap, so 100 hours shows as 100:00:00. Locale.US
        // keeps the digits ASCII.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both names refer to the same DrawerLayout, because setContentView does not replace the
        // root.
        drawerLayout = binding.getRoot();
        callbacks = new MainActivityCallbacks(this);
        configData = new ConfigData(this);
        // The callbacks must exist before they are handed to the navigation view, Volley, the ad
        // and the consent manager below.
        binding.navView.setNavigationItemSelectedListener(callbacks);
        // Shows the stored value first. After that, only changes to TimeLeft redraw the label.
        showTimeLeft();
        Prefs.getStorage().preferences.registerOnSharedPreferenceChangeListener(timeLeftListener);
        binding.addTimeButton.setOnClickListener(view -> {
            // Until an ad has loaded, a tap does nothing.
            if (rewardedAd != null) {
                rewardedAd.show(this, callbacks);
            }
        });
        String configUrl = Prefs.getStorage().getString("ConfigUrl");
        // A stored URL that is null or empty falls back to the config_url resource. The error
        // listener is null, so a failed request gets no callback.
        Volley.newRequestQueue(this).add(new StringRequest(Utils.isNotEmpty(configUrl) ? configUrl : getString(R.string.config_url), callbacks, null));
        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);
        googleMobileAdsConsentManager.gatherConsent(this, callbacks);
    }

    private void showTimeLeft() {
        binding.timeLeftText.setText(formatTime(Prefs.getStorage().getLong(3600000L, "TimeLeft")));
    }

    public ActivityMainBinding getBinding() {
        return binding;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public void initializeMobileAds() {
        MobileAds.initialize(this);
        // Only onAdLoaded is overridden. If loading fails, rewardedAd stays null and the button
        // stays inert.
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    /** Closes a dialog of an earlier drawer action that still shows. */
    public void beforeNavigationAction() {
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
    }

    /** Shows the stored own server and own tweak, with a button that copies them. */
    public void showBackup() {
        // A missing key gives null, so the text then reads "OwnServer: null".
        String backup = "OwnServer: " + Prefs.getStorage().getString("OwnServer") + "\n\nOwnTweak: " + Prefs.getOwnTweak();
        // The Copy button puts exactly the shown text on the clipboard.
        new MaterialAlertDialogBuilder(this).setTitle("Backup").setMessage(backup)
                .setPositiveButton("Copy", (dialog, which) -> ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Backup", backup)))
                .setNegativeButton("Close", null).show();
    }

    public void showHelp() {
        new MaterialAlertDialogBuilder(this).setTitle("Help").setMessage(R.string.help_text).setPositiveButton("OK", null).show();
    }

    public void showReleaseNotes(String releaseNotes, String version) {
        new MaterialAlertDialogBuilder(this).setTitle(version).setMessage(releaseNotes).setPositiveButton("OK", null).show();
    }

    public void startCountdown() {
        // Repeated calls are harmless, because CountdownService ignores a start while isRunning is
        // set.
        startService(new Intent(this, CountdownService.class));
    }
}
