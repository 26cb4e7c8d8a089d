/*
 * Reads the camera id string from the given camera properties once, at construction, and keeps it
 * unchanged.
 */
package camera.session;

import androidx.camera.camera2.impl.o_2;

public final class CameraIdHolder {

    public final String cameraId;

    public CameraIdHolder(o_2 cameraProperties) {
        this.cameraId = cameraProperties.a.a;
    }
}
