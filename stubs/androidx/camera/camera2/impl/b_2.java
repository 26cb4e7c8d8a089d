// Stands in for camera-pipe integration's Camera2ImplConfig (obfuscated name): the built request
// options (a).
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.x0_2;

public final class b_2 {
    public final x0_2 a;

    public b_2(x0_2 config) {
        this.a = config;
    }
}
