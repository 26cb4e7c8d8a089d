// Stand-in for R8-merged statics under one name; here B(), webview_flutter_android's failed
// Result carrying an AndroidWebKitError.
package androidx.camera.camera2.adapter;

import io.flutter.plugins.webviewflutter.AndroidWebKitError;

import kotlin.ResultKt;

public final class b0_2 {
    private b0_2() {
    }

    public static Object B(String code, String message, String details) {
        return ResultKt.createFailure(new AndroidWebKitError(code, message, details));
    }
}
