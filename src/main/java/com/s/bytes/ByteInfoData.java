/*
 * Keeps a list of at least size Billing objects, built from a list or from raw bytes, and pads
 * with zero-byte Billing objects when the input is short. Subclasses read it through
 * getByteInfoList.
 */
package com.s.bytes;

import com.s.util.Billing;

import java.util.ArrayList;
import java.util.List;

/**
 * A value of a fixed number of bit-field bytes; missing bytes read as zero.
 */
public abstract class ByteInfoData {
    private final ArrayList<Billing> byteInfoList;

    protected ByteInfoData(List<Billing> byteList, int size) {
        byteInfoList = new ArrayList<>(size);
        byteInfoList.addAll(byteList);
        // This loop only pads, so a longer input list is kept whole and the list can exceed size.
        while (byteInfoList.size() < size) {
            byteInfoList.add(new Billing((byte) 0));
        }
    }

    protected ByteInfoData(byte[] content, int size) {
        this(toList(content), size);
    }

    private static List<Billing> toList(byte[] content) {
        List<Billing> list = new ArrayList<>();
        // A null array gives an empty list, which the other constructor then fills entirely with
        // zeros.
        if (content != null) {
            for (byte b : content) {
                list.add(new Billing(b));
            }
        }
        return list;
    }

    protected final List<Billing> getByteInfoList() {
        return byteInfoList;
    }
}
