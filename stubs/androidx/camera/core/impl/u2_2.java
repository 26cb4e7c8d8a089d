// Stands in for CameraX core's SurfaceCombination under its obfuscated name: a adds a surface.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class u2_2 {
    private final List<SurfaceConfig> surfaceConfigs = new ArrayList<>();

    public boolean a(SurfaceConfig surfaceConfig) {
        return surfaceConfigs.add(surfaceConfig);
    }

    public List<SurfaceConfig> getSurfaceConfigList() {
        return surfaceConfigs;
    }
}
