// Stands in for an obfuscator-merged helper class (not the reader SDK's own): toString's last append.
package com.stripe.bbpos.bbdevice;

public final class g0_2 {
    private g0_2() {
    }

    public static String m(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
