package com.stripe.device

/**
 * Returns `true` if this device appears to be an emulator by looking at hardware information.
 */
@Suppress("ComplexCondition")
internal fun isEmulator(
    brand: String,
    device: String,
    fingerprint: String,
    model: String,
    manufacturer: String,
    product: String,
): Boolean {
    // Any single match counts, but brand and device must both start with "generic".
    return (brand.startsWith("generic") && device.startsWith("generic")) ||
        fingerprint.startsWith("generic") ||
        fingerprint.startsWith("unknown") ||
        model.contains("sdk", ignoreCase = true) ||
        model.contains("Emulator") ||
        // Genymotion
        manufacturer.contains("Genymotion") ||
        product.contains("sdk") ||
        product.contains("emulator")
}
