// Stands in for camera-pipe integration's CaptureRequestConfigurator (renamed): configures a
// camera2 capture request builder.
package camera.session;

import android.hardware.camera2.CaptureRequest;

public interface CaptureRequestConfigurator {
    void configure(CaptureRequest.Builder builder);
}
