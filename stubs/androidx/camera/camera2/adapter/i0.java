// Stands in for camera-pipe-integration's feature-combination table holder under its obfuscated
// name: a is the lazy table of PRIV combinations (ConfigDefaultsSupplier kind 2); a(first, second)
// is the combination of a PRIV surface of each size, with the video-record use case.
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.u2_2;
import androidx.camera.core.impl.w2_2;

import app.camera.defaults.ConfigDefaultsSupplier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import surface.SurfaceConfigFactory;

public final class i0 {
    public static final Lazy a = LazyKt.lazy(new ConfigDefaultsSupplier(2));

    private i0() {
    }

    public static List<u2_2> a(SurfaceConfig.ConfigSize first, SurfaceConfig.ConfigSize second) {
        u2_2 combination = new u2_2();
        combination.a(SurfaceConfigFactory.create(SurfaceConfig.ConfigType.PRIV, first, w2_2.e));
        combination.a(SurfaceConfigFactory.create(SurfaceConfig.ConfigType.PRIV, second, w2_2.e));
        List<u2_2> combinations = new ArrayList<>();
        combinations.add(combination);
        return combinations;
    }
}
