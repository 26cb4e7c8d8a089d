package com.stripe.kmpcore.ktlv.wire

import kotlin.jvm.JvmStatic

/**
 * A list of BER-TLV data objects (ISO/IEC 7816-4), as found in the data field of a constructed
 * data object or in a buffer of consecutive objects.
 */
public class TlvObjectList(
  private val dataObjects: List<TlvDataObject>,
) : List<TlvDataObject> by dataObjects {

  override fun equals(other: Any?): Boolean =
    this === other || other is TlvObjectList && other.dataObjects == dataObjects

  override fun hashCode(): Int = dataObjects.hashCode()

  /** The objects written back one after another, as hex. */
  override fun toString(): String = dataObjects.joinToString(separator = "")

  public companion object {
    /**
     * Returns a [TlvObjectList] from this [ByteArray] by interpreting it as consecutive BER-TLV
     * data objects.
     *
     * @exception IllegalArgumentException If any object of [bytes] is malformed.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun fromByteArrayOrThrow(bytes: ByteArray): TlvObjectList {
      return Parser.tlvObjectListFromByteArray(bytes, 0).getOrThrow().value
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun fromStringOrThrow(input: CharSequence): TlvObjectList {
      return fromByteArrayOrThrow(TextUtils.byteArrayFromHexStringOrThrow(input))
    }
  }
}
