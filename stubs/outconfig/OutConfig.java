// Stand-in for CameraX's OutConfig: crop, rotation, mirroring and format of an output.
package outconfig;

import android.graphics.Rect;

public class OutConfig {
    private final Rect cropRect;
    private final int rotationDegrees;
    private final boolean mirrored;
    private final int format;

    /**
     * Null arguments are stored as given here, while CameraX's AutoValue OutConfig rejects them.
     */
    public OutConfig(Rect cropRect, int rotationDegrees, boolean mirrored, int format) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
        this.format = format;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public int getFormat() {
        return format;
    }
}
