// Stands in for the shrunk app's static bridge (obfuscated name) that calls camera2's
// onReadoutStarted on a capture callback.
package androidx.camera.core.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class r0_2 {
    private r0_2() {
    }

    public static void n(CameraCaptureSession.CaptureCallback callback, CameraCaptureSession session, CaptureRequest request,
            long timestamp, long frameNumber) {
        callback.onReadoutStarted(session, request, timestamp, frameNumber);
    }
}
