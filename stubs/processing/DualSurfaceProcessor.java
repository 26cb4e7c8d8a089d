// Stand-in for CameraX's dual-input SurfaceProcessor, under the name the project uses.
package processing;

import androidx.camera.core.ProcessingException;

public interface DualSurfaceProcessor {
    void onOutput(SurfaceOutput output) throws ProcessingException;
}
