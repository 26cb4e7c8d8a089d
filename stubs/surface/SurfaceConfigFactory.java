// Stand-in for R8-merged statics under one name; here okio's String.toPath(), which
// filesystem.Path calls.
package surface;

import filesystem.Path;
import okio.Buffer;
import paths.PathUtil;

public final class SurfaceConfigFactory {
    private SurfaceConfigFactory() {
    }

    public static Path toPath(String path) {
        return PathUtil.toPath(new Buffer().writeUtf8(path), false);
    }
}
