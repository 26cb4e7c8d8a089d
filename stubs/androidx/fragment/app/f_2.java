// Stand-in for the fragment library's animation effect under its obfuscated name: c is its info,
// whose operation (a) completes the effect with c().
package androidx.fragment.app;

import java.util.LinkedHashSet;
import java.util.Set;

public final class f_2 {
    public final Info c;

    public f_2(Operation operation) {
        this.c = new Info(operation);
        operation.effects.add(this);
    }

    public static final class Info {
        public final Operation a;

        Info(Operation operation) {
            this.a = operation;
        }
    }

    /** A fragment's operation; it is complete once each of its effects is. */
    public static final class Operation {
        public final Set<f_2> effects = new LinkedHashSet<>();
        public boolean complete;

        public void c(f_2 effect) {
            if (effects.remove(effect) && effects.isEmpty()) {
                complete = true;
            }
        }
    }
}
