// Stands in for camera-pipe integration's capture-callback wrapper (obfuscated name): holds the
// camera2 CaptureCallback (a) that the capture runnables call on their executor.
package androidx.camera.camera2.adapter;

import android.hardware.camera2.CameraCaptureSession;

public final class r_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public r_2(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}
