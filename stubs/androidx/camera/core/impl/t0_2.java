// Stand-in for Flutter's KeyboardManager.Responder.OnKeyEventHandledCallback, under the obfuscated
// name the project uses: h tells whether the framework handled the key.
package androidx.camera.core.impl;

public interface t0_2 {
    void h(boolean handled);
}
