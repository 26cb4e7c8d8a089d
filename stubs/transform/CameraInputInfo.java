// Stand-in for CameraX's DualSurfaceProcessor input info.
package transform;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.g0_2;

public class CameraInputInfo {
    public final Size size;
    public final Rect cropRect;
    public final g0_2 camera;
    public final int rotationDegrees;
    public final boolean mirrored;

    public CameraInputInfo(Size size, Rect cropRect, g0_2 camera, int rotationDegrees, boolean mirrored) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }
}
