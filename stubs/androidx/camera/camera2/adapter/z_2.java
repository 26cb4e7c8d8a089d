// Stand-in for a Camera2 capture callback under its obfuscated name: told of each completed capture.
package androidx.camera.camera2.adapter;

public abstract class z_2 {
    public abstract void onCaptureCompleted(Object result);
}
