// Stands in for camera-pipe integration's control configuration (obfuscated name): e is the setting
// the control updater applies.
package androidx.camera.camera2.impl;

public final class z1_2 {
    public final Object e;

    public z1_2(Object setting) {
        this.e = setting;
    }
}
