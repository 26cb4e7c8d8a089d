// Stand-in for an R8 helper class filed under this name: m() joins three strings; B() makes a
// failed Result with a webview error.
package androidx.camera.camera2.adapter;

public final class b0_2 {
    private b0_2() {
    }

    public static Object B(String code, String message, Object details) {
        return kotlin.ResultKt.createFailure(new io.flutter.plugins.webviewflutter.AndroidWebKitError(code, message, details));
    }

    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
