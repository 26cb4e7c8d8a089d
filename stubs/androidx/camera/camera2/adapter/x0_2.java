// Stands in for camera-pipe integration's ZslControl (obfuscated name): the zero-shutter-lag
// control that a1_2 implements as a no-op.
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.k2_2;
import androidx.camera.core.impl.q2_2;
import camera.CameraImage;

public interface x0_2 {
    void a();

    void b(k2_2 config);

    boolean c();

    void d(boolean value);

    void e(boolean value);

    CameraImage f();

    boolean g(DeferrableSurface surface, q2_2 completer);

    boolean h();
}
