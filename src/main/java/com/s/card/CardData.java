package com.s.card;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/**
 * The card's data as read.
 */
public final class CardData {
    public final List<Tlv> tlvs;

    public CardData(List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
