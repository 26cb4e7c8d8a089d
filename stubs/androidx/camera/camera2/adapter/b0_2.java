// Stands in for the shrunk app's static helpers R8 merged into this obfuscated class: h builds the
// camera component's memoized quirk providers, l and m join strings; B is webview_flutter_android's
// failed Result carrying an AndroidWebKitError; g and x are the feature-combination tables' outlined steps
// (g: add the finished combination, start the next; x: add a built surface and one more).
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.u2_2;

import app.camera.di.CameraComponent;
import app.camera.di.ComponentProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.flutter.plugins.webviewflutter.AndroidWebKitError;

import java.util.List;

import kotlin.ResultKt;

import surface.SurfaceConfigFactory;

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

    public static u2_2 g(List<u2_2> combinations, u2_2 finished) {
        combinations.add(finished);
        return new u2_2();
    }

    public static void x(u2_2 combination, SurfaceConfig built, SurfaceConfig.ConfigType type,
            SurfaceConfig.ConfigSize size, StreamUseCase useCase) {
        combination.a(built);
        combination.a(SurfaceConfigFactory.create(type, size, useCase));
    }
}
