/*
 * Creates one of two values for an owner each time invoke is called, as a Kotlin Function0. Kind 0
 * builds a w0_2 from the owner's fields b and c with a fixed 1.0f, and any other kind wraps the
 * value held by owner.d in a g0_2.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.w0_2;
import androidx.lifecycle.g0_2;

import kotlin.jvm.functions.Function0;

public final class CameraStateSupplier implements Function0 {

    // Selects which value invoke() creates.
    public final int switching_field;
    public final c2_2 owner;

    public CameraStateSupplier(c2_2 owner, int kind) {
        this.switching_field = kind;
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return new w0_2(1.0f, this.owner.b, this.owner.c);
            default:
                // The value from owner.d must be a w0_2, or the cast throws ClassCastException.
                return new g0_2(((w0_2) this.owner.d.getValue()));
        }
    }
}
