package com.stripe.paymentcollection

import com.stripe.paymentcollection.tipping.TippingState

/**
 * Represents the result of swiping a gift card.
 *
 * Contains the encrypted track data, KSN, and tip result. The track data and KSN are redacted in
 * [toString].
 */
class GiftCardSwipeResult(
    encryptedTrackData: String,
    ksn: String,
    tipResult: TippingState.EndState,
) : PaymentCollectionResult() {

    /**
     * The encrypted track data from the gift card swipe.
     */
    val encryptedTrackData: String = encryptedTrackData

    /**
     * The key serial number (KSN) associated with the encrypted track data.
     */
    val ksn: String = ksn

    /**
     * The tip result associated with the gift card swipe.
     */
    val tipResult: TippingState.EndState = tipResult

    /**
     * Value equality over all three fields. hashCode must combine the same fields so that equal
     * results hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftCardSwipeResult) return false

        if (encryptedTrackData != other.encryptedTrackData) return false
        if (ksn != other.ksn) return false
        if (tipResult != other.tipResult) return false

        return true
    }

    /**
     * Fields are combined in the same order equals checks them, each step multiplying the running
     * value by 31.
     */
    override fun hashCode(): Int {
        var result = encryptedTrackData.hashCode()
        result = 31 * result + ksn.hashCode()
        result = 31 * result + tipResult.hashCode()
        return result
    }

    override fun toString(): String {
        // Only tipResult is printed. Any new field holding card data should also stay out of this
        // string.
        return "GiftCardSwipeResult(encryptedTrackData=██, ksn=██, tipResult=$tipResult)"
    }
}
