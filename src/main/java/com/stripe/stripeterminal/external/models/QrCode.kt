/*
 * Holds expiresAt plus PNG and SVG image URL strings; none have defaults, so kotlinx decoding
 * needs all three.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
public data class QrCode(
    public val expiresAt: Long,
    public val imageUrlPng: String,
    public val imageUrlSvg: String,
) : java.io.Serializable
