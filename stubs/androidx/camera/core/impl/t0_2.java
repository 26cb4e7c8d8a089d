// Stand-in for Flutter's KeyEventChannel response callback under an obfuscated name: h() hears
// whether the framework handled the key.
package androidx.camera.core.impl;

public interface t0_2 {
    void h(boolean handled);
}
