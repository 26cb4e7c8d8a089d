// Stand-in for Firebase's FirebaseApp (the Firebase backend is a host): a named app with its
// context and options, until deleted.
package app.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppInfo {
    private static final Map<String, FirebaseAppInfo> APPS = new HashMap<>();
    public final Context context;
    public final String name;
    public final FirebaseOptionsInfo options;
    private boolean deleted;

    private FirebaseAppInfo(Context context, String name, FirebaseOptionsInfo options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static FirebaseAppInfo initialize(Context context, String name, FirebaseOptionsInfo options) {
        synchronized (APPS) {
            // The name is matched as given, where Firebase trims it first, so names differing only
            // in outer spaces count as distinct here.
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseAppInfo app = new FirebaseAppInfo(context.getApplicationContext(), name, options);
            APPS.put(name, app);
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        synchronized (APPS) {
            deleted = true;
            APPS.remove(name);
        }
    }
}
