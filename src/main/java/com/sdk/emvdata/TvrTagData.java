package com.sdk.emvdata;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/**
 * The tags the terminal-verification-results checks read.
 */
public final class TvrTagData {
    private final List<Tlv> tlvs;

    public TvrTagData(List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }

    /** The tag's entry, or an empty one when absent. */
    public Tlv getTag(String tag) {
        for (Tlv tlv : tlvs) {
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return new Tlv(tag, null, 0, 0, 14, null);
    }
}
