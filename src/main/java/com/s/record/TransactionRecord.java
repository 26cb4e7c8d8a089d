package com.s.record;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/**
 * What a transaction's session with the card recorded: the TLVs read.
 */
public final class TransactionRecord {
    public final List<Tlv> tlvs;

    public TransactionRecord(List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
