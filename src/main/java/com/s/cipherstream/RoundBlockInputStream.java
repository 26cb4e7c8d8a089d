/*
 * Decrypts a stream of 8-byte blocks with a multi-round mixing loop keyed by four sums taken from
 * a 64-bit secret, and serves the plaintext through InputStream reads. Each read path calls
 * fillBlock. That method loads the next full block, runs decryptBlock on it inside the counter
 * window, and sets position and blockLength. Reads then copy from block until position reaches
 * blockLength. One byte is read ahead so the last block is recognised and its trailing pad count
 * applied. In mode 3 the iv carries the previous ciphertext block between calls, so blocks must be
 * processed in order.
 */
package com.s.cipherstream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import cipher.RoundMixer;

public class RoundBlockInputStream extends FilterInputStream {
    private int rounds;
    /**
     * Byte read after the current block: Integer.MAX_VALUE means not yet read, and -1 means the
     * source has ended.
     */
    private int currentByte;
    /**
     * The four sums are set once by setSums in the constructor and used by every round of
     * decryptBlock.
     */
    private int sum0;
    private int sum1;
    private int sum2;
    private int sum3;
    private int position;
    private int blockLength;
    private byte[] block;
    private byte[] iv;
    private byte[] savedIv;
    private int mode;
    private int ivCounter;
    private final int maxCount;
    private final int resetAt;

    private void setSums(long secret, int tweak) {
        // A zero scramble falls back to the derived sums. Otherwise sum0 is the secret's low word,
        // sum1 is sum0 times the tweak (wrapping on overflow), sum3 is sum0 XOR the tweak, and
        // sum2 is the high word.
        if (tweak == 0) {
            setSums(secret);
        } else {
            this.sum0 = (int) secret;
            this.sum1 = this.sum0 * tweak;
            this.sum3 = this.sum0 ^ tweak;
            this.sum2 = (int) (secret >> 32);
        }
    }

    // Golden-ratio constant scaled to 15 bits.
    private static final short DELTA = (short) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));

    @Override
    public int read() throws IOException {
        fillBlock();
        return this.position >= this.blockLength ? -1 : (this.block[this.position++] & 0xff);
    }

    public RoundBlockInputStream(InputStream in, int[] secret, int scramble, byte[] iv, int rounds, int mode)
            throws IOException {
        this(in, secret, scramble, iv, rounds, mode, 100, 100);
    }

    public RoundBlockInputStream(InputStream in, int[] secret, int scramble, byte[] iv, int rounds, int mode, int resetInterval, int maxCount) throws IOException {
        super(new BufferedInputStream(in, 4096));
        this.currentByte = Integer.MAX_VALUE;
        this.ivCounter = 1;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        this.position = 8;
        this.blockLength = 8;
        // Clamped to 5..16, so 2 becomes 5 and 32 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        // Only mode 3 applies the iv; otherwise it stays all zero and is never XORed in.
        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        // secret[0] fills the high 32 bits and secret[1] the low 32 bits; the 0xffffffffL masks
        // stop a negative int from setting the high half to ones.
        long secretKey = ((long) (secret[0]) & 0xffffffffL) << 32
                | (long) (secret[1]) & 0xffffffffL;
        setSums(secretKey, scramble);
        this.resetAt = resetInterval;
        this.maxCount = maxCount;
    }

    private void decryptBlock() {
        if (this.mode == 3) {
            // Keep the ciphertext, because it becomes the next block's iv once this block is
            // decrypted.
            System.arraycopy(this.block, 0, this.savedIv, 0, this.block.length);
        }

        int v0 = (this.block[0] << 24 & 0xff000000) + (this.block[1] << 16 & 0xff0000)
                + (this.block[2] << 8 & 0xff00) + (this.block[3] & 0xff);
        int v1 = (this.block[4] << 24 & 0xff000000) + (this.block[5] << 16 & 0xff0000)
                + (this.block[6] << 8 & 0xff00) + (this.block[7] & 0xff);

        for (int i = 0; i < this.rounds; ++i) {
            // Java precedence groups this as mix ^ ((v0 << 4) + sum3) ^ ((v0 >>> 5) + sum2). In
            // each round v1 is updated before v0, and all int arithmetic wraps modulo 2^32.
            v1 -= RoundMixer.mix(this.rounds, i, DELTA, v0) ^ (v0 << 4) + this.sum3 ^ (v0 >>> 5)
                    + this.sum2;
            v0 -= RoundMixer.mix(this.rounds, i, DELTA, v1) ^ (v1 << 4) + this.sum0 ^ (v1 >>> 5)
                    + this.sum1;
        }

        this.block[0] = (byte) (v0 >> 24);
        this.block[1] = (byte) (v0 >> 16);
        this.block[2] = (byte) (v0 >> 8);
        this.block[3] = (byte) (v0);
        this.block[4] = (byte) (v1 >> 24);
        this.block[5] = (byte) (v1 >> 16);
        this.block[6] = (byte) (v1 >> 8);
        this.block[7] = (byte) (v1);

        if (this.mode == 3) {
            // CBC-style chaining: XOR with the previous ciphertext (the supplied iv for the first
            // block), then carry this ciphertext forward as the iv.
            xorWithIv();
            System.arraycopy(this.savedIv, 0, this.iv, 0, this.savedIv.length);
        }
    }

    // Reads the next 8-byte block once the current one is used up; the final
    // byte of the last block gives the number of padding bytes.
    private int fillBlock() throws IOException {
        if (this.currentByte == Integer.MAX_VALUE) {
            this.currentByte = this.in.read();
        }
        if (this.position == 8) {
            this.block[0] = (byte) this.currentByte;
            if (this.currentByte < 0) {
                com.google.crypto.tink.subtle.a_2.j("unexpected block size");
                return 0;
            } else {
                int total = 1;
                // A single read may return fewer bytes than asked, so keep reading until the block
                // is full or the stream ends.
                while (total < 8) {
                    int n = this.in.read(this.block, total, 8 - total);
                    if (n <= 0) {
                        break;
                    }
                    total += n;
                }
                if (total < 8) {
                    com.google.crypto.tink.subtle.a_2.j("unexpected block size");
                    return 0;
                } else {
                    // Equal values, such as the default 100/100, decrypt every block. Otherwise
                    // counters 1..resetAt are decrypted: with resetAt 2 and maxCount 5, blocks 1,
                    // 2, 6 and 7 are decrypted and blocks 3-5 pass through unchanged.
                    if (this.resetAt == this.maxCount) {
                        decryptBlock();
                    } else {
                        if (this.ivCounter <= this.resetAt) {
                            decryptBlock();
                        }

                        advanceCounter();
                    }
                    // If nothing follows, this was the last block and block[7] holds the pad
                    // count: a value of 3 leaves 5 readable bytes.
                    this.currentByte = this.in.read();
                    this.position = 0;
                    this.blockLength = this.currentByte < 0 ? 8 - (this.block[7] & 0xff) : 8;
                    return this.blockLength;
                }
            }
        } else {
            return this.blockLength;
        }
    }

    // Counts blocks cyclically from 1 to maxCount.
    private void advanceCounter() {
        if (this.ivCounter < this.maxCount) {
            ++this.ivCounter;
        } else {
            this.ivCounter = 1;
        }
    }

    private void setSums(long secret) {
        this.sum0 = (int) secret;
        // secret >> 3 is an arithmetic shift, so a secret with its top bit set stays negative.
        // sum1 keeps the upper 32 bits of shifted * DELTA, and sum2 keeps the lower 32 bits of
        // shifted + DELTA.
        long shifted = secret >> 3;
        this.sum1 = (int) (shifted * DELTA >> 32);
        this.sum3 = (int) (secret >> 32);
        this.sum2 = (int) (shifted + DELTA);
    }

    private void xorWithIv() {
        for (int i = 0; i < 8; ++i)
            this.block[i] = (byte) (this.block[i] ^ this.iv[i]);
    }

    @Override
    public int available() throws IOException {
        // May load the next block and so wait on the source; the result counts only the bytes left
        // in the current block.
        fillBlock();
        return this.blockLength - this.position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        for (int i = offset; i < offset + length; ++i) {
            fillBlock();
            if (this.position >= this.blockLength) {
                // Returns i - offset, the number of bytes copied, or -1 when nothing was copied;
                // length 0 returns 0 without reading.
                return i == offset ? -1 : (length - (offset + length - i));
            }
            data[i] = this.block[this.position++];
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped;
        // Goes byte by byte through read(), so skipped bytes are still decrypted; stops at end of
        // stream.
        for (skipped = 0; skipped < n; ++skipped) {
            if (this.read() == -1) {
                break;
            }
        }
        return skipped;
    }
}
