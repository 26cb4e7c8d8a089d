/*
 * Shows a payment method row: the name as header text, an optional description as body text, and
 * the image resource.
 */
package com.s.ku

import android.view.View
import com.s.kx.NonCardPaymentMethodItemBinding

internal class PaymentMethodViewHolder(private val binding: NonCardPaymentMethodItemBinding) : BaseViewHolder(binding.root) {
    fun bind(item: PaymentMethodItem) {
        val context = binding.root.context
        binding.headerText.text = item.name.resolve(context)
        val description = item.description?.resolve(context)
        binding.bodyText.text = description
        // A null or empty description hides the body entirely, so the row leaves no gap for it.
        binding.bodyText.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.paymentImage.setImageResource(item.image)
    }
}
