package com.stripe.kmpcore.ktlv.wire

/**
 * A universal tag encoded as defined for the BER-TLV structure in ISO/IEC 7816-4.
 */
public class Tag(
  private val rawBytes: ByteArray
) {

  public companion object {
    /**
     * @param bytes A [ByteArray] representation of a full BER-TLV [Tag] field.
     *
     * [bytes] must not include extra bytes after the last byte of the tag or an exception will be
     * thrown.
     */
    @Throws(IllegalArgumentException::class)
    public fun fromByteArrayOrThrow(bytes: ByteArray): Tag {
      // An empty array is rejected here, before the parser runs.
      require(bytes.isNotEmpty()) { "Tag must be a least 1 byte long" }

      val (tag, bytesConsumed) = Parser.tagFromByteArray(bytes, 0).getOrThrow()
      // Trailing bytes are rejected. For example, "9F0200" fails with 1 extra byte.
      require(bytesConsumed == bytes.size) {
        "An extra ${bytes.size - bytesConsumed} " +
          "bytes of data are present after the end of the tag"
      }
      return tag
    }

    internal fun fromByteArrayUnchecked(bytes: ByteArray): Tag {
      // No validation is done here. Callers must pass at least one byte, because construction
      // reads rawBytes[0].
      return Tag(bytes)
    }

    @Throws(IllegalArgumentException::class)
    public fun fromStringOrThrow(input: CharSequence): Tag {
      return fromByteArrayOrThrow(TextUtils.byteArrayFromHexStringOrThrow(input))
    }
  }

  /**
   * Tags are compared by content, not array identity, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean =
    this === other || other is Tag && other.rawBytes.contentEquals(rawBytes)

  override fun hashCode(): Int = rawBytes.contentHashCode()

  override fun toString(): String {
    // For example, a tag made from bytes 9F 02 prints as "9F02".
    return rawBytes.toHexString(HexFormat.UpperCase)
  }

  /**
   * Returns the tag's [Construction].
   *
   * @see Construction.fromLeadingByte
   */
  public val construction: Construction
    get() = Construction.fromLeadingByte(rawBytes[0].toUByte())
}
