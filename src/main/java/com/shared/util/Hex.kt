@file:JvmName("HexKt")

package com.shared.util

private const val DIGITS = "0123456789ABCDEF"

/** Upper-case hex digits, two a byte. */
fun ByteArray.toHex(): String {
    val out = StringBuilder(size * 2)
    for (b in this) {
        out.append(DIGITS[(b.toInt() shr 4) and 0xF]).append(DIGITS[b.toInt() and 0xF])
    }
    return out.toString()
}

/** Hex digits (either case, even count) to bytes. */
fun String.hexToBytes(): ByteArray {
    require(length % 2 == 0) { "Hex string must have an even length: $this" }
    return ByteArray(length / 2) { i -> ((Character.digit(this[2 * i], 16) shl 4) or Character.digit(this[2 * i + 1], 16)).toByte() }
}
