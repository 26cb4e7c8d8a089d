package com.stripe.kmpcore.ktlv.wire

/**
 * Construction of a BER-TLV data object, as encoded in its tag (ISO/IEC 7816-4).
 */
public enum class Construction {
  /** The data field of a primitive data object does not represent BER-TLV data objects. */
  PRIMITIVE,

  /** The data field of a constructed data object represents one or more BER-TLV data objects. */
  CONSTRUCTED,
  ;

  public companion object {
    /** Byte consists of the high order byte of the tag. */
    internal fun fromLeadingByte(leadingByte: UByte): Construction {
      // Bit 6 (index 5) indicates whether the value is primitive (bit 6 == 0b) or whether the value
      // is constructed (bit 6 == 1b)
      val constructedBit: UByte = 0b0010_0000u
      // Masking with 0x20 leaves only 0x00 or 0x20, so the else branch is never taken. For
      // example, 0x6F gives CONSTRUCTED and 0x9F gives PRIMITIVE.
      return when (leadingByte and constructedBit) {
        0.toUByte() -> Construction.PRIMITIVE
        constructedBit -> Construction.CONSTRUCTED
        else -> error("unreachable pattern")
      }
    }
  }
}
