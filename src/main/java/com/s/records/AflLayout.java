package com.s.records;

/**
 * How an Application File Locator entry is laid out: 4 bytes, the SFI in the top five bits of the
 * first, then first record, last record and the number of records for offline data authentication.
 * READ RECORD's P2 is the SFI bits with 0b100 set.
 */
public final class AflLayout {
    public static final AflLayout EMV = new AflLayout(4, 3, 0xF8, 0x04, 1, 2, 3);

    public final int entrySize;
    public final int sfiShift;
    public final int referenceMask;
    public final int referenceBits;
    public final int startRecordOffset;
    public final int endRecordOffset;
    public final int odaCountOffset;

    public AflLayout(int entrySize, int sfiShift, int referenceMask, int referenceBits, int startRecordOffset,
            int endRecordOffset, int odaCountOffset) {
        this.entrySize = entrySize;
        this.sfiShift = sfiShift;
        this.referenceMask = referenceMask;
        this.referenceBits = referenceBits;
        this.startRecordOffset = startRecordOffset;
        this.endRecordOffset = endRecordOffset;
        this.odaCountOffset = odaCountOffset;
    }
}
