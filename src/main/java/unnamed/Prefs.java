/*
 * Gives access to the "prefs" SharedPreferences through Storage. It needs the context that App
 * sets at startup. Every call wraps the same file, so writes made through one Storage are read
 * through any other, and registered listeners see them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings. */
public final class Prefs {
    /**
     * Null until App.onCreate runs. Calling getStorage before then throws NullPointerException.
     */
    static Context context;

    public static Storage getStorage() {
        // A new Storage is made on each call, but the SharedPreferences object it wraps is the
        // same one for that file name in the process.
        return new Storage(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));
    }

    public static String getOwnTweak() {
        return getStorage().getString("OwnTweak");
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key) {
            // Missing keys give null, not an empty string.
            return preferences.getString(key, null);
        }

        public void putString(String key, String value) {
            // apply updates memory at once and writes to disk in the background. It does not
            // report failure.
            preferences.edit().putString(key, value).apply();
        }

        /**
         * The default comes first and the key second, the reverse of SharedPreferences.getLong.
         */
        public long getLong(long defaultValue, String key) {
            return preferences.getLong(key, defaultValue);
        }

        public void putLong(long value, String key) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
