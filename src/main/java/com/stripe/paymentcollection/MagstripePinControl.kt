/*
 * Decides, from three configuration flags fixed at construction, whether a successful magstripe
 * read must be followed by PIN entry. The same flags alone define the value's equality, hash code
 * and string form.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.misc.CardBrand

class MagstripePinControl(
    private val promptPinEntryForServiceCode: Boolean = false,
    private val forceMagstripePin: Boolean = false,
    private val cupMagstripePinEnabled: Boolean = false,
) {

    /**
     * Returns whether a PIN must be entered for the given successful magstripe read.
     */
    fun requiresMagstripePin(
        result: MagStripeReadResult?,
        paymentCollectionAuthority: MagStripePaymentCollectionAuthority?
    ): Boolean {
        // With no payment collection authority, or a read that is not a MagStripeReadSuccess (null
        // included), no PIN is required whatever the flags say.
        if (paymentCollectionAuthority == null || result !is MagStripeReadSuccess) return false

        val cardBrand = CardBrand.fromPan(result.maskedPan)
        // forceMagstripePin alone suffices; otherwise the read must report needMagStripePin and
        // either promptPinEntryForServiceCode is on, or the brand taken from the masked PAN is
        // UNIONPAY with cupMagstripePinEnabled on. Example: needMagStripePin true, a UnionPay PAN
        // and only cupMagstripePinEnabled set gives true.
        return forceMagstripePin ||
            (result.needMagStripePin && promptPinEntryForServiceCode) ||
            (result.needMagStripePin && cardBrand == CardBrand.UNIONPAY && cupMagstripePinEnabled)
    }

    override fun toString(): String {
        return "MagstripePinControl(" +
            "promptPinEntryForServiceCode=$promptPinEntryForServiceCode, " +
            "forceMagstripePin=$forceMagstripePin, " +
            "cupMagstripePinEnabled=$cupMagstripePinEnabled" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagstripePinControl) return false

        if (promptPinEntryForServiceCode != other.promptPinEntryForServiceCode) return false
        if (forceMagstripePin != other.forceMagstripePin) return false
        if (cupMagstripePinEnabled != other.cupMagstripePinEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promptPinEntryForServiceCode.hashCode()
        result = 31 * result + forceMagstripePin.hashCode()
        result = 31 * result + cupMagstripePinEnabled.hashCode()
        return result
    }
}
