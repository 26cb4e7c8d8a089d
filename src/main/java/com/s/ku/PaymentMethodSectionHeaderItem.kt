package com.s.ku

import com.s.util.ResolvableString

/**
 * A header row with no click action: itemClicked ignores it, and it gets VIEW_TYPE_HEADER.
 */
data class PaymentMethodSectionHeaderItem(
    val text: ResolvableString
) : PaymentMethodListItem
