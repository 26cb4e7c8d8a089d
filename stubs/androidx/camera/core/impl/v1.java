// Stands in for CameraX core's MutableOptionsBundle (obfuscated name): t creates one, w inserts an
// option at OPTIONAL priority, v at a given priority (a lower priority never replaces a higher one).
package androidx.camera.core.impl;

public final class v1 extends z1_2 {

    public static v1 t() {
        return new v1();
    }

    public void w(h_2 option, Object value) {
        v(option, Config.OptionPriority.OPTIONAL, value);
    }

    public void v(h_2 option, Config.OptionPriority priority, Object value) {
        Object[] existing = options.get(option);
        if (existing != null && ((Config.OptionPriority) existing[0]).ordinal() < priority.ordinal()) {
            return;
        }
        options.put(option, new Object[] {priority, value});
    }
}
