package com.stripe.kmpcore.ktlv.wire

import kotlin.jvm.JvmStatic

/**
 * A container for a BER-TLV object (ISO/IEC 7816-4, "*TLV data object*") with a "*Tag*" field
 * and a data field.
 */
public class TlvDataObject(
  public val tag: Tag,

  /**
   * The actual value represented by this BER-TLV data object.
   */
  public val value: ByteArray,
) {

  /**
   * The length represented by this object's BER-TLV length field.
   *
   * This value:
   *
   *  - __Does not__ count the bytes of the [Tag] and length fields
   *  - __Does__ count the bytes of the [value]
   */
  public val length: Int = value.size

  /**
   * Returns a [TlvObjectList] derived from the value of this object by interpreting this
   * object as [Construction.CONSTRUCTED] if possible.
   *
   * If this object is not a constructed object, returns null.
   */
  @Throws(IllegalArgumentException::class)
  public fun constructedObjectList(): TlvObjectList? {
    return when (isConstructed) {
      true -> {
        // The value is parsed as an object list. Zero padding is skipped, and a malformed child
        // throws IllegalArgumentException.
        TlvObjectList.fromByteArrayOrThrow(this.value)
      }

      false -> null
    }
  }

  /**
   * Whether this object is BER-TLV CONSTRUCTED (as opposed to BER-TLV PRIMITIVE)
   */
  public val isConstructed: Boolean = this.tag.construction == Construction.CONSTRUCTED

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TlvDataObject) return false

    return this.tag == other.tag && this.value.contentEquals(other.value)
  }

  override fun hashCode(): Int {
    // The hash is based on content, which matches equals.
    return 31 * tag.hashCode() + value.contentHashCode()
  }

  override fun toString(): String {
    val tagString = tag.toString()
    val valueFieldLength = length
    // toString re-encodes the length in BER form. Below 0x80 it uses one byte, up to 0xFF it uses
    // 81 xx, and up to 0xFFFF it uses 82 xx xx. For example, 200 gives "81C8" and 300 gives
    // "82012C".
    var valueLengthString = if (valueFieldLength < 0x80) {
      valueFieldLength.toString(16).uppercase()
    } else if (valueFieldLength < 0x100) {
      "81${valueFieldLength.toString(16).uppercase()}"
    } else if (valueFieldLength < 0x10000) {
      byteArrayOf(
        0b10000010.toByte(),
        (valueFieldLength shr 8).toByte(),
        valueFieldLength.toByte()
      ).toHexString().uppercase()
    } else {
      // toString throws for values of 65536 bytes or more, even though the parser accepts 3-byte
      // lengths.
      throw IllegalArgumentException("TLV value longer than 65535 bytes is not supported!")
    }
    // The short form can print a single digit, so 5 becomes "5" and is padded to "05". The other
    // branches already give an even number of digits.
    if (valueLengthString.length % 2 == 1) {
      valueLengthString = "0$valueLengthString"
    }

    // The value takes two hex characters per byte, so the buffer never has to grow.
    val expectedLength = tagString.length + valueLengthString.length + length * 2

    return StringBuilder(expectedLength).apply {
      this.append(tagString)
      this.append(valueLengthString)
      this.append(value.toHexString(HexFormat.UpperCase))
    }.toString()
  }

  public companion object {
    /**
     * Returns a [TlvDataObject] from this [ByteArray] by interpreting the value as fully-defined
     * BER-TLV data object.
     *
     * @param bytes A [ByteArray] representation of a full and well-formed BER-TLV data object.
     * @return [TlvDataObject] representation of [bytes]
     *
     * @exception IllegalArgumentException If [bytes] is not a fully-formed and well-formed BER-TLV data object.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun fromByteArrayOrThrow(bytes: ByteArray): TlvDataObject {
      // An empty array is rejected before parsing.
      require(bytes.isNotEmpty()) { "TLV data object byte array cannot be empty" }
      val (decodedObject, bytesConsumed) = Parser.tlvDataObjectFromByteArray(bytes, 0).getOrThrow()
      // Trailing bytes after a complete object are rejected, so the object must span the whole
      // array.
      require(bytesConsumed == bytes.size) {
        "An extra ${bytes.size - bytesConsumed} bytes of data are present after the end of the " +
          "TLV data object"
      }
      return decodedObject
    }
  }
}
