/*
 * Extension functions for byte arrays that add one byte at either end, zero-fill, swap bytes in
 * place, copy with a bounds check, and convert between bytes and lowercase hex. They share no
 * state except the hex digit table, and each can be called on its own.
 */
package com.stripe.bytearray

import exceptions.IterationExceptions

/**
 * These are the ASCII codes of the lowercase hex digits, indexed by nibble value 0 to 15.
 */
private val hexCharMapping: List<Byte> = "0123456789abcdef".map { it.code.toByte() }

object Extensions {

    infix fun ByteArray.addToBack(b: Byte): ByteArray {
        return this + b
    }

    infix fun ByteArray.addToFront(b: Byte): ByteArray {
        return byteArrayOf(b) + this
    }

    fun ByteArray.clear() = fill(0)

    fun String.hexStringToByteArray(): ByteArray {
        // The length is halved, rounding down, so a trailing odd character is never read; "1a2"
        // gives one byte, 26.
        val byteArray = ByteArray(length / 2)
        for (i in byteArray.indices) {
            val subString = this.substring(2 * i, 2 * i + 2)
            // A pair that is not valid hex makes toInt(16) throw a NumberFormatException.
            byteArray[i] = subString.toInt(16).toByte()
        }
        return byteArray
    }

    /**
     * This changes the receiver in place and returns that same array, not a copy.
     */
    fun ByteArray.replace(delimiter: Byte, replacement: Byte): ByteArray =
        this.apply {
            for ((curIndex, value) in withIndex()) {
                if (value == delimiter) {
                    set(curIndex, replacement)
                }
            }
        }

    /**
     * [System.arraycopy] with the bounds of both arrays checked up front. This handles the most
     * common copying of arrays and not the full options of [System.arraycopy].
     */
    fun ByteArray.safeCopyTo(
        destination: ByteArray,
        destinationOffset: Int,
        sourceOffset: Int,
        length: Int,
    ) {
        // For example, a 4-byte source with sourceOffset 1 and length 3 passes, because 4 >= 1 +
        // 3.
        val canCopy = destination.size >= destinationOffset + length && this.size >= sourceOffset + length

        if (canCopy) {
            this.copyInto(destination, destinationOffset, sourceOffset, sourceOffset + length)
        } else {
            IterationExceptions.fail("Copy bounds check failed: Source [size=${this.size}, range=$sourceOffset..${sourceOffset + length}], Destination [size=${destination.size}, range=$destinationOffset..${destinationOffset + length}]")
        }
    }

    fun ByteArray.toHexString(): String {
        return this.joinToString(separator = "") {
            // toUByte makes negative bytes print as two digits, so -1 gives "ff" and 10 gives
            // "0a".
            it.toUByte().toString(16).padStart(2, '0')
        }
    }

    @ExperimentalUnsignedTypes
    fun ByteArray.toHexStringAsByteArray(): ByteArray {
        val result = ByteArray(this.size * 2)
        var resultIndex = 0
        for (byte in this) {
            // The shr is applied before the mask, so the byte -85 (0xAB) gives high 10 and low 11,
            // which become 'a' and 'b'.
            val highNibble = byte.toInt() shr 4 and 0xF
            val lowNibble = byte.toInt() and 0xF
            result[resultIndex++] = hexCharMapping[highNibble].toByte()
            result[resultIndex++] = hexCharMapping[lowNibble].toByte()
        }
        return result
    }
}
