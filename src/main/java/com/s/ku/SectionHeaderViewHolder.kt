/*
 * Shows a section header row's text, resolved against the row's own context when bound.
 */
package com.s.ku

import com.s.kx.PaymentMethodSectionHeaderBinding

internal class SectionHeaderViewHolder(private val binding: PaymentMethodSectionHeaderBinding) : BaseViewHolder(binding.root) {
    fun bind(item: PaymentMethodSectionHeaderItem) {
        binding.textLabel.text = item.text.resolve(binding.root.context)
    }
}
