/*
 * Value object for one read-record request, filled from one entry of the application file locator.
 * It holds the reference control parameter, the start and end record, the short file indicator and
 * odaRecordsCount. Equality and hashing use all five fields, so instances built from identical
 * entries match in sets and maps.
 */
package com.s.readrecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadRecordParameter {

    public final int referenceControlParameter;
    public final int startRecord;
    public final int shortFileIndicator;
    public final int odaRecordsCount;
    public final int endRecord;

    /**
     * Argument order differs from field order: endRecord comes before shortFileIndicator.
     */
    public ReadRecordParameter(int referenceControlParameter, int startRecord, int endRecord, int shortFileIndicator,
            int odaRecordsCount) {
        this.referenceControlParameter = referenceControlParameter;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.shortFileIndicator = shortFileIndicator;
        this.odaRecordsCount = odaRecordsCount;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The same reference returns true at once; otherwise the object must be this type with all
        // five fields equal.
        if (this != obj) {
            if (obj instanceof ReadRecordParameter) {
                ReadRecordParameter other = (ReadRecordParameter) obj;
                if (this.referenceControlParameter == other.referenceControlParameter && this.startRecord == other.startRecord && this.endRecord == other.endRecord && this.shortFileIndicator == other.shortFileIndicator && this.odaRecordsCount == other.odaRecordsCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.referenceControlParameter);
        // Fields are folded in the order reference, start, end, SFI, ODA count, with multiplier 31
        // and int wraparound. For example, all fields set to 1 give 1, 32, 993, 30784 and then
        // 954305.
        result = (result * 31 + this.startRecord) * 31 + this.endRecord;
        result = result * 31 + this.shortFileIndicator;
        return result * 31 + this.odaRecordsCount;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ReadRecordParameter(referenceControlParameter=" + this.referenceControlParameter + ", startRecord=" + this.startRecord + ", endRecord=" + this.endRecord + ", shortFileIndicator=" + this.shortFileIndicator + ", odaRecordsCount=" + this.odaRecordsCount + ")";
    }
}
