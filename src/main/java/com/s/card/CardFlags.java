/*
 * Decodes a card data object's content into named bit flags. The public constructor takes the
 * Tlv's content, or null when the Tlv itself is null, and hands it to the private constructor.
 * That constructor passes the content and 2 to ByteInfoData, then reads every flag once from the
 * resulting byte list. Eight flags come from the byte at primaryIndex, and two more, the seventh
 * and eighth bits, come from the byte at fixedIndex. All flags are final, so they reflect the
 * content only as it was at construction.
 */
package com.s.card;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.bits.ByteInfo;
import com.s.bytes.ByteInfoData;

import org.jetbrains.annotations.Nullable;

public final class CardFlags extends ByteInfoData {
    private final int fixedIndex;
    // Never assigned, so the first byte is always read
    private int primaryIndex;

    public final boolean flagFirst;
    private final boolean flagSecond;
    public final boolean flagThird;
    public final boolean flagFourth;
    public final boolean flagFifth;
    public final boolean flagSixth;
    private final boolean flagSeventh;
    private final boolean flagEighth;
    public final boolean fixedFlagSeventh;
    public final boolean fixedFlagEighth;

    private CardFlags(@Nullable byte[] content) {
        super(content, 2);
        // Fixed at 1, so the two fixed flags come from the second byte entry; the list must hold
        // at least two entries or get(1) throws.
        this.fixedIndex = 1;

        this.flagFirst = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.FIRST);
        this.flagSecond = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.SECOND);
        this.flagThird = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.THIRD);
        this.flagFourth = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.FOURTH);
        this.flagFifth = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.FIFTH);
        this.flagSixth = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.SIXTH);
        this.flagSeventh = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.SEVENTH);
        this.flagEighth = this.getByteInfoList().get(primaryIndex).isSet(ByteInfo.Bit.EIGHTH);
        this.fixedFlagEighth = this.getByteInfoList().get(fixedIndex).isSet(ByteInfo.Bit.EIGHTH);
        this.fixedFlagSeventh = this.getByteInfoList().get(fixedIndex).isSet(ByteInfo.Bit.SEVENTH);
    }

    public CardFlags(@Nullable Tlv tlv) {
        // A null Tlv and a Tlv with null content both reach the superclass as null content.
        this(tlv != null ? tlv.getContent() : null);
    }
}
