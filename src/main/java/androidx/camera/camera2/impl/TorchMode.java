/*
 * Wraps an int torch mode value with value-based equality, so two instances holding the same value
 * are equal and hash alike, and they can serve as map or set keys.
 */
package androidx.camera.camera2.impl;

public final class TorchMode {

    public final int value;

    public TorchMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TorchMode) && this.value == ((TorchMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return androidx.camera.camera2.adapter.b0_2.l("TorchMode(value=", this.value, ')');
    }
}
