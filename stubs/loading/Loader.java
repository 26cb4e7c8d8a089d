// Stand-in for Flutter's FlutterLoader: finds the app bundle once per process (no native library
// is loaded here); b() is getLookupKeyForAsset, the path of a Flutter asset among the APK's
// assets.
package loading;

import android.content.Context;

public final class Loader {
    public boolean initialized;
    public AppInfo appInfo;

    public void startInitialization(Context applicationContext) {
        if (appInfo == null) {
            appInfo = new AppInfo("flutter_assets");
        }
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (appInfo == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        initialized = true;
    }

    public String b(String asset) {
        return "flutter_assets/" + asset;
    }

    /** Stand-in for Flutter's FlutterApplicationInfo. */
    public static final class AppInfo {
        public final String bundlePath;

        public AppInfo(String bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
