package com.talrolio.mpos.sdk.card.apdu.base;

import java.io.ByteArrayOutputStream;

/**
 * A command APDU: class, instruction, two parameters, optional data and expected length.
 *
 * @param <T> the response the command expects
 */
public class ApduRequest<T> {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private final byte[] data;
    private final Integer le;

    public ApduRequest(int cla, int ins, int p1, int p2, byte[] data, Integer le) {
        this.cla = (byte) cla;
        this.ins = (byte) ins;
        this.p1 = (byte) p1;
        this.p2 = (byte) p2;
        this.data = data;
        this.le = le;
    }

    public final byte getIns() {
        return ins;
    }

    public final byte getP1() {
        return p1;
    }

    public final byte getP2() {
        return p2;
    }

    public final byte[] getData() {
        return data;
    }

    /** CLA INS P1 P2 [Lc data] [Le] */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cla);
        out.write(ins);
        out.write(p1);
        out.write(p2);
        if (data != null && data.length > 0) {
            out.write(data.length);
            out.write(data, 0, data.length);
        }
        if (le != null) {
            out.write(le);
        }
        return out.toByteArray();
    }
}
