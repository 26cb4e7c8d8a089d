// Stands in for camera-pipe integration's control updater (obfuscated name): b refreshes a control
// state, a applies a setting to it.
package androidx.camera.camera2.impl;

import control.ControlState;

public interface f0_2 {
    void a(ControlState state, Object setting);

    void b(ControlState state);
}
