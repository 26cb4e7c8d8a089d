/*
 * Copies a slice of a byte array and never lets the copy throw; on failure it returns zeros of the
 * requested size.
 */
package com.s.util;

import com.s.nativelib.NativeLibrary;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class RangeCopier implements com.sdk.bytes.ByteRangeReader {
    // Copies bytes[from, to); if the copy fails, returns a zero-filled array of the requested size
    @Override
    @NotNull
    public final byte[] copyRange(@NotNull byte[] bytes, int from, int to) {
        byte[] copy;
        Object result;
        try {
            result = ArraysKt.copyOfRange(bytes, from, to);
        } catch (Throwable error) {
            // Copying fails for out-of-range indices or when from is greater than to.
            result = ResultKt.createFailure(error);
        }
        if (result instanceof Result.Failure) {
            NativeLibrary.Companion opensslLib = NativeLibrary.Companion;
            // If from is 5 and to is 3, the size is coerced to 0; if from is 4 and to is 10 on a
            // 6-byte array, the result is 6 zero bytes.
            copy = new byte[RangesKt.coerceAtLeast(to - from, 0)];
        } else {
            copy = (byte[]) result;
        }
        return copy;
    }
}
