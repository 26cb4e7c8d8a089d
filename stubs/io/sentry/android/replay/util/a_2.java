// Stand-in for an R8 merged class filed under this name: a value and the kind it was built as.
package io.sentry.android.replay.util;

public final class a_2 {
    public final Object value;
    public final int kind;

    public a_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
