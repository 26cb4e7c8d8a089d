// Stand-in for CameraX's SurfaceProcessor, under the name the project uses.
package processing;

import androidx.camera.core.ProcessingException;

public interface SurfaceProcessor {
    void onOutput(SurfaceOutput output) throws ProcessingException;
}
