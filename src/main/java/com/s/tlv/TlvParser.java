/*
 * Decodes BER-TLV data. tagLength and tagPrefixLength size a tag and parseLength reads the length
 * field after it. parseTlv combines the two into one Tlv with its LengthInfo, and parseAll walks a
 * whole buffer with it, with findTlvs filtering the result by tag. findHexMatch instead searches
 * the hex text of the bytes for a tag and returns the value that follows it. decodeBytes wraps
 * that search, and on failure it calls a method on the throwable whose name is built by
 * transformChars. The $default methods replace arguments whose bit is set in the mask with default
 * values.
 */
package com.s.tlv;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import kotlin.math.MathKt;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.cipherstream.Cursor;
import com.s.codec.ByteUtils;
import com.s.codec.HexCodec;
import com.s.nativelib.NativeLibrary;
import com.s.reflection.MethodTable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TlvParser {
    /**
     * Source table for transformChars, which takes a slice of it using the offset and count from
     * its key.
     */
    private static char[] charTable = {};

    /**
     * Bit 0 of mask forces longForm to true, so findHexMatch's call with mask 1 reads long-form
     * lengths even though it passes false.
     */
    public static LengthInfo parseLength$default(byte[] bytes, boolean longForm, int mask, Object marker) {
        if ((mask & 1) != 0) {
            longForm = true;
        }
        return parseLength(bytes, longForm);
    }

    /**
     * Bit 0 sets descend and bit 1 sets longForm; findTlvs passes mask 3, so both become true
     * whatever it passes.
     */
    public static List parseAll$default(byte[] bytes, boolean descend, boolean longForm, int mask, Object marker) {
        if ((mask & 1) != 0) {
            descend = true;
        }
        if ((mask & 2) != 0) {
            longForm = true;
        }
        return parseAll(bytes, descend, longForm);
    }

    /**
     * Bit 1 resets start to 0 and bit 2 resets strict to false; decodeOrFail passes mask 6, so it
     * always searches from the start without the strict check.
     */
    public static TlvMatch findHexMatch$default(byte[] bytes, String tag, int start, boolean strict, int mask, Object marker) {
        if ((mask & 2) != 0) {
            start = 0;
        }
        if ((mask & 4) != 0) {
            strict = false;
        }
        return findHexMatch(bytes, tag, start, strict);
    }

    @Nullable
    public static final byte[] decodeBytes(@NotNull byte[] bytes, @NotNull String tag) {
        return decodeOrFail(bytes, tag);
    }

    public static final void fillZero(@NotNull byte[] bytes) {
        // Zeroes the array in place; an empty array is left as it is.
        ArraysKt.fill(bytes, (byte) 0, 0, bytes.length);
    }

    private static final int hexByteCount(String hex) {
        // Converts hex characters to bytes, rounding half up: "9F02" gives 2, and an odd
        // 3-character tag gives 1.5, rounded to 2.
        return MathKt.roundToInt(hex.length() / 2.0f);
    }

    // Finds the tag at a byte boundary of the hex string and converts the character index to a byte index
    private static final int indexOfHex(String hex, String tag, int start) {
        // Matching ignores case.
        int index = StringsKt.indexOf(hex, tag, start, true);
        // An odd index means the match starts in the middle of a byte; for example, "F0" in "AF01"
        // at index 1 is skipped and the search continues.
        while (index >= 0 && index % 2 != 0) {
            index = StringsKt.indexOf(hex, tag, index + 1, true);
        }
        // Only even indices get here, so the division is exact, e.g. character index 6 becomes
        // byte 3; -1 is returned unchanged.
        return index >= 0 ? MathKt.roundToInt(index / 2.0f) : index;
    }

    public static final boolean isAllZero(@NotNull byte[] bytes) {
        // An empty array counts as all zero.
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isLongTagMarker(byte b) {
        // When the low five bits are all set, the tag continues into the next bytes: 0x9F & 0x1F
        // is 0x1F, while 0x5A gives 0x1A.
        return ((byte) (b & 31)) == 31;
    }

    private static final boolean isNegative(int value) {
        return value < 0;
    }

    // Reads a BER length: one byte, or with the high bit set (and longForm) the count of following big-endian length bytes
    @NotNull
    public static final LengthInfo parseLength(@NotNull byte[] bytes, boolean longForm) {
        int length = 0;
        // For empty input, the LengthInfo is built with its defaulted constructor arguments.
        if (bytes.length == 0) {
            return new LengthInfo(0, 0, 3, null);
        }
        int position = 0;
        int first = ByteUtils.toUnsigned(bytes[0]);
        int longFlag = first & 128;
        int headerLength = 1;
        // In long form the low seven bits count the length bytes after the first: for 82 01 00,
        // headerLength is 3, reading starts at index 1, and the length is 0x0100 = 256. For 05,
        // headerLength is 1 and byte 0 itself is the length, 5. When longForm is false, 81 is read
        // as the length 129.
        if (longForm && longFlag == 128) {
            headerLength = 1 + (first ^ longFlag);
            position = 1;
        }
        // If the header claims more bytes than exist, e.g. 83 01 (header 4, only 2 bytes), no
        // length is read and the result has length 0 and a header covering the whole array.
        if (position <= bytes.length && headerLength <= bytes.length) {
            while (position < headerLength) {
                // Checked before shifting: one more byte would overflow an int, so the result is
                // length 0 with the header covering the whole input.
                if (length > (Integer.MAX_VALUE >> 8)) {
                    return new LengthInfo(0, bytes.length);
                }
                length = (length << 8) | ByteUtils.toUnsigned(bytes[position]);
                position++;
            }
            return new LengthInfo(length, headerLength);
        }
        headerLength = bytes.length;
        return new LengthInfo(length, headerLength);
    }

    private static final boolean shouldSkip(boolean strict, String hex, String tag) {
        return strict && !StringsKt.startsWith(hex, tag, false);
    }

    @NotNull
    public static final Pair<Tlv, LengthInfo> parseTlv(@NotNull byte[] bytes, int offset, int tagLength, boolean longForm) {
        int tagEnd = offset + tagLength;
        // Kotlin's copyOfRange throws IndexOutOfBoundsException if the tag runs past the end of
        // the data.
        String tag = HexCodec.toHex(ArraysKt.copyOfRange(bytes, offset, tagEnd));
        LengthInfo lengthInfo = parseLength(ArraysKt.copyOfRange(bytes, tagEnd, bytes.length), longForm);
        // valueEnd is the absolute index just past the value and is stored as the Tlv's last byte
        // index. For 5A 02 11 22 at offset 0 with a one-byte tag, tagEnd is 1, the header is 1 and
        // the length is 2, so valueEnd is 4 and the value is bytes 2 and 3.
        int valueEnd = lengthInfo.getHeaderLength() + tagEnd + lengthInfo.getValueLength();
        return TuplesKt.to(new Tlv(tag, ArraysKt.copyOfRange(bytes, tagEnd + lengthInfo.getHeaderLength(), valueEnd), valueEnd, lengthInfo.getValueLength()), lengthInfo);
    }

    // Builds a string from a slice of the character table, mapped through reflectively resolved helpers, into out[0]
    private static void transformChars(boolean reverse, int[] key, String mask, Object[] out) {
        try {
            // Each mask character becomes one byte; with a null mask the per-position mapping
            // below is skipped.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : mask);
            Cursor cursor = new Cursor();
            // The key holds offset, count, shift and rotation, in that order.
            int offset = key[0];
            int count = key[1];
            int shift = key[2];
            int rotation = key[3];
            char[] chars = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Any failing reflective call leaves this block, and the error is rethrown after it.
            decode: {
                if (chars != null) {
                    int length = chars.length;
                    char[] mapped = new char[length];
                    // Each table character is mapped through a one-int-argument method; lookup is
                    // tried first, and resolve is called only when lookup returns null.
                    for (int index = 0; index < length; index++) {
                        char source = chars[index];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodTable.lookup(-282295170);
                            if (method == null) {
                                method = MethodTable.resolve(TextUtils.getOffsetAfter("", 0) + 3554,
                                        AndroidCharacter.getMirror('0') + 14,
                                        (char) (52717 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 2543065,
                                        false, "", new Class[]{intType});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    chars = mapped;
                }
                char[] result = new char[count];
                // Takes chars[offset, offset + count); an out-of-range slice throws here.
                System.arraycopy(chars, offset, result, 0, count);
                if (maskBytes != null) {
                    char[] decoded = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            result = decoded;
                            break;
                        }
                        // A mask byte of 1 chooses one two-argument mapper and any other value
                        // chooses the other. Both receive the current character and the previously
                        // decoded character, so each output depends on the one before it.
                        if (maskBytes[position] == 1) {
                            char source = result[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = MethodTable.lookup(-354691983);
                                if (method == null) {
                                    method = MethodTable.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 77533,
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 97623510, false, "",
                                            new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decoded[position] = value;
                        } else {
                            char source = result[position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = MethodTable.lookup(-1196995322);
                                if (method == null) {
                                    int first = 74752 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int second = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = MethodTable.resolve(first, second,
                                            (char) (54478
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            1470956705, false, "", new Class[]{intType, intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        // Nothing in this loop advances cursor.index except the reflective call
                        // that follows, which is given the cursor.
                        previous = decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodTable.lookup(2114837648);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodTable.resolve(68756
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 29,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1861774025, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: with count 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(result, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            break;
                        }
                        reversed[position] = result[count - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            break;
                        }
                        // Subtracts key[2], which equals shift, from every character.
                        result[position] -= key[2];
                        position++;
                        cursor.index = position;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Reflective invoke wraps the thrown error, so its cause is rethrown when there is
            // one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final List<Tlv> findTlvs(@NotNull byte[] bytes, @NotNull String... tags) {
        // Mask 3 turns on descend and longForm, so the children of constructed entries appear in
        // the flat list next to their parents.
        List all = parseAll$default(bytes, false, false, 3, null);
        // With no tags given, every parsed entry is returned.
        if (tags.length == 0) {
            return all;
        }
        ArrayList matches = new ArrayList();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Tags are compared as exact strings, so they must be written the way HexCodec.toHex
            // renders them.
            if (ArraysKt.contains(tags, ((Tlv) next).getTag())) {
                matches.add(next);
            }
        }
        return matches;
    }

    // Walks the data entry by entry, skipping 0xFF padding, and descends into constructed entries when asked
    @NotNull
    public static final List<Tlv> parseAll(@NotNull byte[] bytes, boolean descend, boolean longForm) {
        ArrayList entries = new ArrayList();
        // All-zero input, including empty input, gives an empty list.
        if (!isAllZero(bytes)) {
            int i = 0;
            while (i < bytes.length) {
                int tagLength = tagLength(bytes, i);
                // A leading 0xFF is skipped as padding. For FF 5A 01 07, tagLength at index 0 is
                // 2, because 0xFF looks like a long-tag marker and 5A ends the tag. Skipping it
                // leaves a one-byte tag 5A at index 1.
                if (tagLength > 1 && bytes[i] == -1) {
                    i++;
                    tagLength--;
                }
                Pair<Tlv, LengthInfo> entry = parseTlv(bytes, i, tagLength, longForm);
                entries.add(entry.getFirst());
                // Primitive entries, and any entry when not descending, jump past their whole
                // value. A constructed entry while descending steps over only its tag and length,
                // so its children are parsed next.
                if (!descend || !entry.getFirst().isConstructed()) {
                    i = entry.getFirst().getLastByteIndex();
                } else {
                    i += tagLength + entry.getSecond().getHeaderLength();
                }
            }
        }
        return entries;
    }

    private static final byte[] decodeOrFail(byte[] bytes, String tag) {
        try {
            Object result;
            try {
                // Mask 6 makes this search start at 0 and skip the strict check.
                result = findHexMatch$default(bytes, tag, 0, false, 6, null).getValue();
            } catch (Throwable error) {
                result = ResultKt.createFailure(error);
            }
            // A failed search is stored as a Result.Failure, whose exception is pulled out here.
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) {
                NativeLibrary.Companion opensslLib = NativeLibrary.Companion;
                try {
                    int[] key = {};
                    Object[] name = new Object[1];
                    // Builds the method name into name[0], using the reverse step.
                    transformChars(true, key, "", name);
                    // Calls a no-argument method of the failure, looked up by its decoded name
                    Throwable.class.getMethod((String) name[0], null).invoke(failure, null);
                    // After the failure has been handled, the method returns null in place of a
                    // value.
                    result = null;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            return (byte[]) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final TlvMatch findHexMatch(@NotNull byte[] bytes, @NotNull String tag, int start, boolean strict) {
        // The whole input is turned into hex so that the tag can be found by string search.
        String hex = HexCodec.toHex(bytes);
        int indexOfHex = indexOfHex(hex, tag, start);
        int hexByteCount = hexByteCount(tag);
        // Returns an empty match when strict is set and the data does not start with the tag, when
        // the tag is not found at a byte boundary, or when no byte follows the tag.
        if (shouldSkip(strict, hex, tag) || isNegative(indexOfHex) || indexOfHex + hexByteCount >= bytes.length) {
            return new TlvMatch(null, null, 3, null);
        }
        int lengthStart = indexOfHex + hexByteCount;
        // Mask 1 makes this read long-form lengths. For 5A 02 11 22 and tag "5A", lengthStart is
        // 1, the header is 1 and the length is 2, so the value is 11 22; a length that runs past
        // the data makes copyOfRange throw.
        LengthInfo lengthInfo = parseLength$default(ArraysKt.copyOfRange(bytes, lengthStart, bytes.length), false, 1, null);
        int valueStart = lengthInfo.getHeaderLength() + lengthStart;
        return new TlvMatch(ArraysKt.copyOfRange(bytes, valueStart, lengthInfo.getValueLength() + valueStart), lengthInfo);
    }

    public static final int tagLength(@NotNull byte[] bytes, int offset) {
        // 9F 02 gives 2, and 1F 81 01 gives 3; a byte without the marker gives 1.
        return (isLongTagMarker(bytes[offset]) ? tagPrefixLength(ArraysKt.copyOfRange(bytes, offset + 1, bytes.length)) : 0) + 1;
    }

    public static final int tagPrefixLength(@NotNull byte[] bytes) {
        // count starts at 1 for the final tag byte, the first one without the continuation bit:
        // [81, 01] gives 2, and an empty array gives 1.
        int i = 0;
        int count = 1;
        while (i < bytes.length && hasContinuationBit(bytes[i])) {
            count++;
            i++;
        }
        return count;
    }

    private static final boolean hasContinuationBit(byte b) {
        return (b & 128) == 128;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure this cast is never checked, so the throwable passes through
        // unchanged. The method never returns, which lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
