/*
 * Carries the outcome of a manual card entry: encPAN, encCVV and the optional encExpiry, each
 * paired with its own Ksn string, plus maskedPan, expiryDate, posEntryMode and zipCode. Equality
 * and hashing are value-based over all ten fields, and toString keeps most of them out of logs.
 */
package com.stripe.paymentcollection.manualentry

/**
 * A plain class rather than a data class, so it has no copy or componentN functions, and equals
 * and hashCode are written by hand.
 */
class ManualEntryResultModel(
    val encPAN: String,
    val expiryDate: String,
    val encCVV: String,
    val maskedPan: String,
    val panKsn: String,
    val posEntryMode: String,
    val zipCode: String,
    val cvcKsn: String,
    val encExpiry: String?,
    val encExpiryKsn: String?
) {

    /**
     * Compares fields in declaration order and returns at the first mismatch; for the nullable
     * encExpiry pair, two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualEntryResultModel) return false
        if (encPAN != other.encPAN) return false
        if (expiryDate != other.expiryDate) return false
        if (encCVV != other.encCVV) return false
        if (maskedPan != other.maskedPan) return false
        if (panKsn != other.panKsn) return false
        if (posEntryMode != other.posEntryMode) return false
        if (zipCode != other.zipCode) return false
        if (cvcKsn != other.cvcKsn) return false
        if (encExpiry != other.encExpiry) return false
        if (encExpiryKsn != other.encExpiryKsn) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds fields with multiplier 31 in the same order equals checks them, so equal objects
        // hash alike; a null optional field adds 0, and Int overflow simply wraps.
        var result = encPAN.hashCode()
        result = result * 31 + expiryDate.hashCode()
        result = result * 31 + encCVV.hashCode()
        result = result * 31 + maskedPan.hashCode()
        result = result * 31 + panKsn.hashCode()
        result = result * 31 + posEntryMode.hashCode()
        result = result * 31 + zipCode.hashCode()
        result = result * 31 + cvcKsn.hashCode()
        result = result * 31 + (encExpiry?.hashCode() ?: 0)
        result = result * 31 + (encExpiryKsn?.hashCode() ?: 0)
        return result
    }

    // Sensitive card fields are masked; only the entry mode and zip code are shown.
    override fun toString(): String {
        // Every hidden field gets the same fixed placeholder whatever its length, so the output
        // does not even show whether encExpiry is null.
        return StringBuilder()
            .append("ManualEntryResultModel")
            .append("(")
            .append("encPAN=").append("██")
            .append(", ")
            .append("expiryDate=").append("██")
            .append(", ")
            .append("encCVV=").append("██")
            .append(", ")
            .append("maskedPan=").append("██")
            .append(", ")
            .append("panKsn=").append("██")
            .append(", ")
            .append("posEntryMode=").append(posEntryMode)
            .append(", ")
            .append("zipCode=").append(zipCode)
            .append(", ")
            .append("cvcKsn=").append("██")
            .append(", ")
            .append("encExpiry=").append("██")
            .append(", ")
            .append("encExpiryKsn=").append("██")
            .append(")")
            .toString()
    }
}
