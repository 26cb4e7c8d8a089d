// Stand-in for Flutter's DartExecutor.DartCallback (renamed package; R8 merged it with other
// holders, kind 18): the assets, bundle path and callback a background isolate runs.
package callback;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

public final class CallbackBundle {
    public final AssetManager androidAssetManager;
    public final String pathToBundle;
    public final FlutterCallbackInformation callbackHandle;
    public final int kind;

    public CallbackBundle(AssetManager androidAssetManager, String pathToBundle,
                          FlutterCallbackInformation callbackHandle, int kind) {
        this.androidAssetManager = androidAssetManager;
        this.pathToBundle = pathToBundle;
        this.callbackHandle = callbackHandle;
        this.kind = kind;
    }
}
