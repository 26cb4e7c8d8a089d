/*
 * Decrypts a stream of 8-byte blocks as it is read and serves the plaintext through the usual
 * InputStream reads. Each read path calls fillBlock. That method loads the next full block from
 * the buffered source, runs decryptBlock on it when the counter window allows, and sets position
 * and blockLength. Reads then copy bytes out of block until position reaches blockLength. One byte
 * is read ahead so the last block can be recognised and its padding trimmed. In mode 2 the iv
 * field carries the previous ciphertext block from one decryptBlock call to the next, so blocks
 * must be processed in stream order.
 */
package com.s.cipherstream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockInputStream extends FilterInputStream {
    private int position;
    private int blockLength;
    private byte[] block;
    private byte[] iv;
    private byte[] savedIv;
    /**
     * Two-word array from which decryptBlock takes BlockCipher.crypt's result; the constructor's
     * keyWords parameter goes to KeySchedule instead.
     */
    private int[] keyWords;
    private KeySchedule keys;
    private final int rounds;
    private int ivCounter;
    private final int maxCount;
    private final int resetAt;
    /**
     * The byte read just after the current block: Integer.MAX_VALUE means nothing has been read
     * yet, and -1 means the source has ended.
     */
    private int lookahead;
    private int mode;

    @Override
    public int read() throws IOException {
        fillBlock();
        return position >= blockLength ? -1 : (block[position++] & 0xff);
    }

    public BlockInputStream(InputStream in, int[] keyWords, byte[] iv, int rounds,
            boolean tweaked, int mode) throws IOException {
        this(in, keyWords, iv, rounds, tweaked, mode, 100, 100);
    }

    public BlockInputStream(InputStream in, int[] keyWords, byte[] iv, int rounds,
            boolean tweaked, int mode, int resetInterval, int maxCount) throws IOException {
        // The lookahead is read one byte at a time, so the source is buffered.
        super(new BufferedInputStream(in, 4096));
        this.ivCounter = 1;
        this.lookahead = Integer.MAX_VALUE;
        // Clamped to the range 3..16, so 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        this.keyWords = new int[2];
        // position == 8 marks the block as used up, so the first read makes fillBlock load a
        // block.
        this.position = 8;
        this.blockLength = 8;
        this.mode = mode;
        // Only mode 2 applies the iv; in other modes it stays all zero and xorWithIv is never
        // called.
        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        this.keys = new KeySchedule(keyWords, this.rounds, true, tweaked);
        this.resetAt = resetInterval;
        this.maxCount = maxCount;
    }

    private void decryptBlock() {
        if (this.mode == 2) {
            // Keep the ciphertext, because after decryption it becomes the iv for the next block.
            System.arraycopy(this.block, 0, this.savedIv, 0, this.block.length);
        }

        // Packs the bytes big-endian; the masks undo sign extension, since byte 0x80 would
        // otherwise become 0xFFFFFF80.
        int v0 = (this.block[0] << 24 & 0xff000000) + (this.block[1] << 16 & 0xff0000)
                + (this.block[2] << 8 & 0xff00) + (this.block[3] & 0xff);
        int v1 = (this.block[4] << 24 & 0xff000000) + (this.block[5] << 16 & 0xff0000)
                + (this.block[6] << 8 & 0xff00) + (this.block[7] & 0xff);

        BlockCipher.crypt(v0, v1, false, this.rounds, this.keys.leftKeys, this.keys.rightKeys, this.keyWords);
        v0 = this.keyWords[0];
        v1 = this.keyWords[1];

        this.block[0] = (byte) (v0 >> 24);
        this.block[1] = (byte) (v0 >> 16);
        this.block[2] = (byte) (v0 >> 8);
        this.block[3] = (byte) (v0);
        this.block[4] = (byte) (v1 >> 24);
        this.block[5] = (byte) (v1 >> 16);
        this.block[6] = (byte) (v1 >> 8);
        this.block[7] = (byte) (v1);

        if (this.mode == 2) {
            // CBC-style chaining: XOR with the previous ciphertext (the supplied iv for the first
            // block), then make this block's ciphertext the new iv.
            xorWithIv();
            System.arraycopy(this.savedIv, 0, this.iv, 0, this.savedIv.length);
        }
    }

    // Reads the next 8-byte block once the current one is used up; the final
    // byte of the last block gives the number of padding bytes.
    private int fillBlock() throws IOException {
        if (this.lookahead == Integer.MAX_VALUE) {
            this.lookahead = this.in.read();
        }
        if (this.position == 8) {
            this.block[0] = (byte) this.lookahead;
            // The source ended exactly on a block boundary, so no block is loaded.
            if (this.lookahead < 0) {
                com.google.crypto.tink.subtle.a_2.j("unexpected block size");
                return 0;
            } else {
                int total = 1;
                // A single read may return fewer bytes than asked, so loop until 8 bytes are in or
                // the stream ends.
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
                    // Equal values, such as the default 100/100, decrypt every block and leave the
                    // counter alone. Otherwise only blocks whose counter is in 1..resetAt are
                    // decrypted. With resetAt 2 and maxCount 5, blocks 1, 2, 6 and 7 are decrypted
                    // and blocks 3-5 pass through raw. Skipped blocks also leave the mode-2 iv
                    // unchanged.
                    if (this.resetAt == this.maxCount) {
                        decryptBlock();
                    } else {
                        if (this.ivCounter <= this.resetAt) {
                            decryptBlock();
                        }
                        advanceCounter();
                    }

                    // The peeked byte shows whether this is the last block; if the source has
                    // ended, block[7] is the pad count, so a final byte of 3 leaves 5 readable
                    // bytes.
                    this.lookahead = this.in.read();
                    this.position = 0;
                    this.blockLength = this.lookahead < 0 ? 8 - (this.block[7] & 0xff) : 8;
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
                // Returns i - offset, the number of bytes copied: offset 2 stopping at i 5 gives
                // 3. It returns -1 only when nothing was copied, and a length of 0 returns 0
                // without reading.
                return i == offset ? -1 : (length - (offset + length - i));
            }
            data[i] = this.block[this.position++];
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped;
        // Skips through read(), so each skipped byte is decrypted too; stops early at end of
        // stream.
        for (skipped = 0; skipped < n; ++skipped) {
            if (this.read() == -1) {
                break;
            }
        }
        return skipped;
    }
}
