package com.sdk.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.s.util.RangeCopier;
import com.sdk.secureframe.SecureFrame;

import java.util.Arrays;

import org.junit.Test;

public class FramesTest {
    private static byte[] range(int from, int count) {
        byte[] b = new byte[count];
        for (int i = 0; i < count; i++) {
            b[i] = (byte) (from + i);
        }
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] p : parts) {
            int n = out.length;
            out = Arrays.copyOf(out, n + p.length);
            System.arraycopy(p, 0, out, n, p.length);
        }
        return out;
    }

    @Test
    public void plainFrameSplitsFields() {
        byte[] frame = concat(new byte[] {1, 2}, range(10, 4), new byte[] {(byte) 0xAA, (byte) 0xBB},
                new byte[] {5, 6, 7}, new byte[] {8, 9, 3, 0x0F}, range(40, 5), range(100, 20), new byte[] {0x7E});
        PlainFrame plain = new PlainFrame(frame, new RangeCopier(), 4);
        assertArrayEquals(new byte[] {1}, plain.getSeed());
        assertArrayEquals(new byte[] {2}, plain.getType());
        assertArrayEquals(range(10, 4), plain.payload);
        assertArrayEquals(new byte[] {5, 6, 7}, plain.tag);
        assertArrayEquals(range(40, 5), plain.remainder);
        // the length byte (3) cuts the body from the remainder
        assertArrayEquals(range(40, 3), plain.body);
        assertArrayEquals(range(100, 20), plain.digest);
        assertArrayEquals(new byte[] {0x7E}, plain.getTrailer());
        assertEquals(frame.length * 2, plain.toString().length());
    }

    @Test
    public void secureFrameReadsPayloadOfTagLength() {
        byte[] payload = range(0, 0x90);
        byte[] frame = concat(new byte[] {1, 2, 3, (byte) 0x90}, payload, range(50, 6), range(100, 20), new byte[] {0x7F});
        SecureFrame secure = new SecureFrame(frame, new RangeCopier(), true);
        assertArrayEquals(new byte[] {2}, secure.getType());
        assertArrayEquals(new byte[] {0x7F}, secure.getTrailer());
        assertEquals(frame.length * 2, secure.toString().length());
    }

    @Test
    public void shortFrameReadsZeroFilledFields() {
        // too short for a digest: the copier hands back zero-filled fields instead of failing
        PlainFrame plain = new PlainFrame(new byte[] {1, 2, 3}, new RangeCopier(), 2);
        assertArrayEquals(new byte[] {1}, plain.getSeed());
        assertEquals(20, plain.digest.length);
        assertEquals(1, plain.getTrailer().length);
    }
}
