// Stand-in for R8-merged statics under one name; here okio's String.toPath(), which
// filesystem.Path calls, and CameraX's SurfaceConfig.create(type, size, streamUseCase).
package surface;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;

import filesystem.Path;
import okio.Buffer;
import paths.PathUtil;

public final class SurfaceConfigFactory {
    private SurfaceConfigFactory() {
    }

    public static Path toPath(String path) {
        return PathUtil.toPath(new Buffer().writeUtf8(path), false);
    }

    public static SurfaceConfig create(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size,
            StreamUseCase streamUseCase) {
        return new SurfaceConfig(type, size, streamUseCase);
    }
}
