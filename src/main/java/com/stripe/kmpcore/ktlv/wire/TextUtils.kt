package com.stripe.kmpcore.ktlv.wire

public object TextUtils {

  /**
   * Returns a [ByteArray] by interpreting the value of [input] as hex.
   *
   * @param input A [CharSequence] representing a string of pair-aligned hex characters
   *
   * @return [ByteArray] where the two-character pairs of [input] match bytes of the array.
   * @exception IllegalArgumentException if [input] is not a valid hex string (pair-aligned and only
   *   contains hex characters)
   */
  @Throws(IllegalArgumentException::class)
  internal fun byteArrayFromHexStringOrThrow(input: CharSequence): ByteArray {
    // An empty input gives an empty array. Tag.fromByteArrayOrThrow then rejects it.
    if (input.isEmpty()) return ByteArray(0)

    // Input strings are composed of character pairs representing a hex-encoded byte. This means
    // that every tag is a multiple of two characters long.
    require(input.length % 2 == 0) { "Input string (length ${input.length}) must be a multiple of 2 characters long" }

    // Every character is checked first, so digitToInt below never fails on a non-hex character.
    input.indices.forEach {
      require(input[it].isHexDigit()) { "Input string contains invalid (non-hexadecimal) characters" }
    }

    return (0..(input.length / 2) - 1).map {
      val hexEncodedByte = input.subSequence(it * 2, (it * 2) + 2)
      val base = 16
      val leadingByteValue = hexEncodedByte[0].digitToInt(base)
      val trailingByteValue = hexEncodedByte[1].digitToInt(base)

      (leadingByteValue shl 4).or(trailingByteValue).toByte()
    }.toByteArray()
  }
}

private fun Char.isHexDigit(): Boolean = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'
