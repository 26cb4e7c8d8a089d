// Stand-in for CameraX's StreamSpec: the resolution of a stream.
package processing;

import android.util.Size;

public class StreamSpec {
    private final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
