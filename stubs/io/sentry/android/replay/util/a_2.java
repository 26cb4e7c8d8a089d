// Stand-in for an R8-merged class of small holders under an obfuscated name: kind selects what
// target is (25: the localization handler of app.locale.LocaleManager2).
package io.sentry.android.replay.util;

public final class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
