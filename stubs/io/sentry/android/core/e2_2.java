// Stand-in for Firebase messaging's Metadata under an obfuscated name: b() is an app's default
// sender id, c() the version of Google Play services on the device (0 without them).
package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageManager;

import app.firebase.FirebaseAppInfo;

public class e2_2 {
    public final Context context;

    public e2_2(Context context) {
        this.context = context;
    }

    public static String b(FirebaseAppInfo app) {
        String senderId = app.options.senderId;
        if (senderId != null) {
            return senderId;
        }
        String appId = app.options.appId;
        if (!appId.startsWith("1:")) {
            return appId;
        }
        String[] parts = appId.split(":");
        return parts.length < 2 || parts[1].isEmpty() ? null : parts[1];
    }

    public int c() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
