// Stand-in for a Camera2 adapter under its obfuscated name: c() gives the camera id a capture
// config belongs to.
package androidx.camera.camera2.impl;

import app.capture.CaptureConfigSource;

public final class k_2 {
    public static String c(CaptureConfigSource config) {
        return config.getCameraId();
    }
}
