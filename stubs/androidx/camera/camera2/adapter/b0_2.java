// Stands in for the shrunk app's static helpers R8 merged into this obfuscated class: h builds the
// camera component's memoized quirk providers, l and m join strings; B is webview_flutter_android's
// failed Result carrying an AndroidWebKitError.
package androidx.camera.camera2.adapter;

import app.camera.di.CameraComponent;
import app.camera.di.ComponentProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.flutter.plugins.webviewflutter.AndroidWebKitError;

import kotlin.ResultKt;

public final class b0_2 {
    private b0_2() {
    }

    public static Object B(String code, String message, String details) {
        return ResultKt.createFailure(new AndroidWebKitError(code, message, details));
    }

    public static Provider h(CameraComponent component, int id) {
        return DoubleCheck.provider(new ComponentProvider(component, id));
    }

    public static String l(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
