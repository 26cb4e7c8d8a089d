// Stands in for an obfuscator-merged lambda class (not Room's): kind 19 is the option list's default callback.
package androidx.room;

import com.s.selection.MenuOption;
import com.s.selection.MenuOptionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class l0_2 implements Function1<Object, Unit> {
    private final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 19) {
            return MenuOptionAdapter.ignoreSelection((MenuOption) value);
        }
        return Unit.INSTANCE;
    }
}
