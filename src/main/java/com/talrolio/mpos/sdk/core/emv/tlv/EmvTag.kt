package com.talrolio.mpos.sdk.core.emv.tlv

/** The tag enum under the name the value formats use. */
typealias EmvTag = Billing
