/*
 * Implements b3_2 by returning v1.t() from c and a new u0_2 from x, and keeps one process-wide
 * j0_2 created on first request.
 */
package androidx.camera.camera2.impl;

import android.content.Context;

import androidx.camera.core.impl.b3_2;
import androidx.camera.core.impl.c3_2;
import androidx.camera.core.impl.v1;

import contexts.ContextUtils;

public final class CameraInstanceProvider implements b3_2 {
    @Override
    public v1 c() {
        return v1.t();
    }

    @Override
    public c3_2 x() {
        return new u0_2();
    }

    /**
     * The unlocked read skips the lock once the static field is set, and the second read under the
     * class lock stops a thread that waited from building a second instance; ctx is used only on
     * that first creation.
     */
    public j0_2 getInstance(Context ctx) {
        j0_2 instance = j0_2.k;
        if (instance == null) {
            synchronized (CameraInstanceProvider.class) {
                instance = j0_2.k;
                if (instance == null) {
                    instance = new j0_2(ContextUtils.resolve(ctx));
                    j0_2.k = instance;
                }
            }
        }
        return instance;
    }
}
