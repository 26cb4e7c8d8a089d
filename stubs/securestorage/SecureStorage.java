// Stand-in for flutter_secure_storage's storage: the active preferences, and the move of its
// entries from the encrypted store to plain preferences.
package securestorage;

import android.content.SharedPreferences;

import com.it_nomads.fluttersecurestorage.crypto.b_2;

import java.util.Map;

public class SecureStorage {
    public SharedPreferences preferences;
    public Object settings;

    public void migrate(b_2 from, SharedPreferences to, Object settings) {
        SharedPreferences.Editor editor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    public static void clearOldData(io.sentry.r_2 oldStore) {
        ((SharedPreferences) oldStore.first).edit().clear().apply();
    }
}
