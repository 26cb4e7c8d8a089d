// Stand-in for a CameraX camera info under its obfuscated name: c() is the camera id, liveState()
// its state as LiveData.
package androidx.camera.core.impl;

import androidx.lifecycle.e0_2;

import app.camera.CameraDetails;

public final class f0_2 implements CameraDetails {
    private final String cameraId;
    private final e0_2 state;

    public f0_2(String cameraId, e0_2 state) {
        this.cameraId = cameraId;
        this.state = state;
    }

    public String c() {
        return cameraId;
    }

    @Override
    public e0_2 liveState() {
        return state;
    }
}
