/*
 * Keeps only the adapter properties and the surface recorder passed in; the callback and reporter
 * constructor arguments are accepted but not stored.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.camera2.impl.c2_2;
import androidx.camera.camera2.impl.g1_2;

public final class c_2 {
    public final c2_2 a;
    public final g1_2 b;

    public c_2(c2_2 adapterProperties, androidx.camera.camera2.impl.k0_2 adapterCallback, g1_2 surfaceRecorder,
            androidx.camera.camera2.impl.s0_2 reporter) {
        this.a = adapterProperties;
        this.b = surfaceRecorder;
    }
}
