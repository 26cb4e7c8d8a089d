package com.talrolio.mpos.sdk.card.apdu.base;

import android.os.SystemClock;

import java.util.Arrays;

/**
 * Helpers of the kernel's data classes.
 */
public final class Support {
    private Support() {
    }

    /** Appends the array's contents, then the text that follows it. */
    public static void appendArray(byte[] array, StringBuilder builder, String next) {
        builder.append(Arrays.toString(array)).append(next);
    }

    /** A value refreshed now and then by the data classes' call counters. */
    public static int derive(int seed) {
        return seed ^ (int) SystemClock.uptimeMillis();
    }

    public static int seedValue() {
        return (int) SystemClock.elapsedRealtime();
    }
}
