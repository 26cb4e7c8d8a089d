package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * QR code data for a Klarna payment.
 */
@Serializable
data class KlarnaDisplayQrCode(
    internal val data: String,
    internal val imageUrlPng: String,
    internal val imageUrlSvg: String,
    internal val expiresAt: Long
) : java.io.Serializable
