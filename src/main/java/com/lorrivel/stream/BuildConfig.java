package com.lorrivel.stream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.crypto.tink.subtle.a_2;
import org.slf4j.helpers.f_2;

public class BuildConfig extends FilterInputStream {
    private int blockCount = 1;
    private final int blockSize;
    private byte[] blockBuffer;
    private int pendingByte = Integer.MAX_VALUE;
    private long[] keyState;
    private long[] auxState;
    private int bufferPos;
    private final int resetInterval;
    private int bufferLimit;
    private final int rekeyInterval;
    private short stateIndex;
    public static int callCounter;
    public static int cachedFreeMemory;

    @Override
    public int read() throws IOException {
        this.fillBuffer();
        if (this.bufferPos >= this.bufferLimit) {
            return -1;
        } else {
            return this.blockBuffer[this.bufferPos++] & 255;
        }
    }

    public BuildConfig(InputStream stream, int keySeed, int auxSeed, short requestedBlockSize, int auxParam, int seedMask) throws IOException {
        this(stream, keySeed, auxSeed, requestedBlockSize, auxParam, seedMask, 100, 100);
    }

    public BuildConfig(InputStream stream, int keySeed, int auxSeed, short requestedBlockSize, int auxParam, int seedMask, int resetInterval, int rekeyInterval) throws IOException {
        super(new BufferedInputStream(stream, 4096));
        this.blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
        this.blockBuffer = new byte[this.blockSize];
        this.keyState = new long[4];
        this.auxState = new long[4];
        this.bufferPos = this.blockSize;
        this.bufferLimit = this.blockSize;
        this.keyState = f_2.a(keySeed ^ seedMask, this.blockSize ^ seedMask);
        this.auxState = f_2.a(auxSeed ^ seedMask, auxParam ^ seedMask);
        this.resetInterval = resetInterval;
        this.rekeyInterval = rekeyInterval;
    }

    // Advances the key state and XORs the current key word into the block buffer.
    private void decryptBlock() {
        long[] keys = this.keyState;
        long[] aux = this.auxState;
        long product = keys[this.stateIndex % 4] * 2147483085L + aux[(this.stateIndex + 2) % 4];
        long nextKey = product % 2147483647L;
        int target = (this.stateIndex + 3) % 4;
        aux[target] = (keys[target] * 2147483085L + aux[(this.stateIndex + 2) % 4]) / 2147483647L;
        keys[target] = nextKey;

        for(int index = 0; index < this.blockSize; ++index) {
            byte[] buffer = this.blockBuffer;
            buffer[index] = (byte)((int)((long)buffer[index] ^ this.keyState[this.stateIndex] >> (index << 3) & 255L));
        }

        this.stateIndex = (short)((this.stateIndex + 1) % 4);
    }

    public static int Connect() {
        int count = callCounter;
        callCounter = count + 1;
        if (count % 6802231 != 0) {
            return cachedFreeMemory;
        } else {
            cachedFreeMemory = (int)Runtime.getRuntime().freeMemory();
            return cachedFreeMemory;
        }
    }

    private int fillBuffer() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }

        if (this.bufferPos == this.blockSize) {
            this.blockBuffer[0] = (byte)this.pendingByte;
            if (this.pendingByte < 0) {
                a_2.j("unexpected block size");
                return 0;
            }

            int filled = 1;

            do {
                int bytesRead = this.in.read(this.blockBuffer, filled, this.blockSize - filled);
                if (bytesRead <= 0) {
                    break;
                }

                filled += bytesRead;
            } while(filled < this.blockSize);

            if (filled < this.blockSize) {
                a_2.j("unexpected block size");
                return 0;
            }

            if (this.resetInterval == this.rekeyInterval) {
                this.decryptBlock();
            } else {
                if (this.blockCount <= this.resetInterval) {
                    this.decryptBlock();
                }

                if (this.blockCount < this.rekeyInterval) {
                    ++this.blockCount;
                } else {
                    this.blockCount = 1;
                }
            }

            this.pendingByte = this.in.read();
            this.bufferPos = 0;
            // On the last block, the final byte holds the padding length.
            this.bufferLimit = this.pendingByte < 0 ? this.blockSize - (this.blockBuffer[this.blockSize - 1] & 255) : this.blockSize;
        }

        return this.bufferLimit;
    }

    @Override
    public int available() throws IOException {
        this.fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int end = offset + length;

        for(int index = offset; index < end; ++index) {
            this.fillBuffer();
            if (this.bufferPos >= this.bufferLimit) {
                if (index == offset) {
                    return -1;
                }

                return length - (end - index);
            }

            target[index] = this.blockBuffer[this.bufferPos++];
        }

        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0L;

        while(skipped < count && this.read() != -1) {
            ++skipped;
        }

        return skipped;
    }
}
