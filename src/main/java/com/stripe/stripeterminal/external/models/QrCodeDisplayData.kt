package com.stripe.stripeterminal.external.models

/**
 * Encapsulates data for displaying a payment method's QR code.
 */
data class QrCodeDisplayData(
    /**
     * The type of payment method to be displayed.
     */
    val paymentMethodType: PaymentMethodType,

    /**
     * The PNG URL for the QR code image.
     */
    val qrCodeImageUrlPng: String,

    /**
     * The SVG URL for the QR code image, if supported by the reader hardware.
     */
    val qrCodeImageUrlSvg: String?,

    /**
     * The timestamp indicating when the QR code will expire, represented in milliseconds since the Unix epoch.
     */
    val expiresAtMs: Long
)
