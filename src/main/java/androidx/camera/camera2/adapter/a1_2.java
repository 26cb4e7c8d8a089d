/*
 * Implements x0_2 with no behaviour: every void method ignores its arguments, c, g and h always
 * return false, and f always returns null, so callers never get a stored state, an accepted
 * surface or an image.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.k2_2;
import androidx.camera.core.impl.q2_2;

import camera.CameraImage;

import javax.inject.Inject;

public final class a1_2 implements x0_2 {
    /**
     * Injectable constructor with no dependencies to supply.
     */
    @Inject
    public a1_2() {}

    @Override
    public final void a() {}

    @Override
    public final void b(k2_2 config) {}

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final void d(boolean value) {}

    @Override
    public final void e(boolean value) {}

    @Override
    public final CameraImage f() {
        return null;
    }

    @Override
    public final boolean g(DeferrableSurface surface, q2_2 completer) {
        return false;
    }

    @Override
    public final boolean h() {
        return false;
    }
}
