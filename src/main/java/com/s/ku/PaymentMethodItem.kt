package com.s.ku

import androidx.annotation.DrawableRes
import com.s.util.ResolvableString
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * A payment method the customer can pick: its type, name, description and image.
 */
data class PaymentMethodItem(
    val type: PaymentMethodType,
    val name: ResolvableString,
    val description: ResolvableString?,
    @DrawableRes val image: Int
) : PaymentMethodListItem
