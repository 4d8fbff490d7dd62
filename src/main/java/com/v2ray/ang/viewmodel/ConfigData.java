/*
 * Reads the Version and ReleaseNotes of the config once, in the constructor, and keeps them as
 * final fields. The stored KidConfig4 is preferred; if it is null or empty, the default_config
 * resource is used. The text is Base64-decoded through MainActivity.Companion and then parsed as
 * JSON.
 */
package com.v2ray.ang.viewmodel;

import android.content.Context;

import com.v2ray.ang.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Prefs;
import unnamed.R;
import unnamed.Utils;

/** The loaded config: the stored KidConfig4, else the one shipped with the app. Both are Base64 JSON. */
public final class ConfigData {
    private final String version;
    private final String releaseNotes;

    public ConfigData(Context context) {
        String config = Prefs.getStorage().getString("KidConfig4");
        try {
            // Invalid Base64 throws IllegalArgumentException, which is not caught here.
            JSONObject json = new JSONObject(MainActivity.Companion.decode(Utils.isNotEmpty(config) ? config : context.getString(R.string.default_config)));
            // getString throws JSONException if a key is missing, so both keys are required.
            version = json.getString("Version");
            releaseNotes = json.getString("ReleaseNotes");
        } catch (JSONException e) {
            // Rethrowing as unchecked means a broken config also fails MainActivity.onCreate,
            // which builds this.
            throw new IllegalStateException(e);
        }
    }

    public String getVersion() {
        return version;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }
}
