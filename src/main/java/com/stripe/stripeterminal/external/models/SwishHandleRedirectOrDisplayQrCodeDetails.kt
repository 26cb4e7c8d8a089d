/*
 * Bundles a data string, PNG and SVG image URLs and an expiry, serializable by both kotlinx and
 * Java; fields are module-internal.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class SwishHandleRedirectOrDisplayQrCodeDetails(
  internal val data: String,
  internal val imageUrlPng: String,
  internal val imageUrlSvg: String,
  internal val expiresAt: Long
): java.io.Serializable
