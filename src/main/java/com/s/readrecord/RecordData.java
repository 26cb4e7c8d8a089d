package com.s.readrecord;

import com.s.records.AflLayout;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/**
 * The card's answer to GET PROCESSING OPTIONS and its records: the AFL, the TLVs read, and the
 * READ RECORD commands the AFL asks for.
 */
public final class RecordData {
    public final Tlv aflTlv;
    public final AflLayout layout;
    public final List<Tlv> tlvs;
    public List<ReadRecordParameter> readRecordParameters;

    public RecordData(Tlv aflTlv, AflLayout layout, List<Tlv> tlvs) {
        this.aflTlv = aflTlv;
        this.layout = layout;
        this.tlvs = tlvs;
    }
}
