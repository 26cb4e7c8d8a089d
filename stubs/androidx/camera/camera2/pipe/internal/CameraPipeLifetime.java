// Stands in for camera-pipe's CameraPipeLifetime: ShutdownType names what a registered shutdown
// action releases.
package androidx.camera.camera2.pipe.internal;

public final class CameraPipeLifetime {
    private CameraPipeLifetime() {
    }

    public enum ShutdownType {
        THREAD
    }
}
