/*
 * Holds a proto3 message with two enum fields, together with their nested enum types and a
 * companion ProtoAdapter. Each enum maps wire numbers to constants through fromValue, and its
 * EnumAdapter uses that mapping with the zero constant as the default. The message adapter leaves
 * out any field still at its zero constant, writes fields in tag order, and keeps unrecognised
 * tags as unknownFields bytes. On decode, an enum number with no matching constant does not fail
 * the decode. The raw number is stored as an unknown varint field under the same tag, so it is
 * written back on re-encode, and the field itself stays at its default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class NfcEvent(
  @field:WireField(
    tag = 1,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NfcEvent${'$'}CollectionType#ADAPTER",
    jsonName = "collectionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NfcEvent${'$'}CollectionResult#ADAPTER",
    jsonName = "collectionResult",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NfcEvent, NfcEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both enum fields and the retained unknown bytes into a new Builder, so building it
   * without changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.collection_type = collection_type
    builder.collection_result = collection_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NfcEvent) return false
    // Unknown bytes include any unmatched enum numbers kept by decode. For example, messages
    // decoded with 5 and with 6 under tag 2 both read COLLECTION_RESULT_INVALID but are not equal.
    if (unknownFields != other.unknownFields) return false
    if (collection_type != other.collection_type) return false
    if (collection_result != other.collection_result) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same lazy cache as Message's hashCode field, where zero means not yet computed; the
    // mix is unknown bytes, then type, then result, each step multiplied by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + collection_type.hashCode()
      result = result * 37 + collection_result.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Enum values print as their constant names; unknownFields, including any kept unmatched enum
    // numbers, are left out of the text.
    result += """collection_type=$collection_type"""
    result += """collection_result=$collection_result"""
    return result.joinToString(prefix = "NfcEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    collection_type: CollectionType = this.collection_type,
    collection_result: CollectionResult = this.collection_result,
    unknownFields: ByteString = this.unknownFields,
  ): NfcEvent = NfcEvent(collection_type, collection_result, unknownFields)

  /**
   * Builder starts at the zero constants, so an untouched Builder builds the same message as
   * NfcEvent().
   */
  class Builder : Message.Builder<NfcEvent, Builder>() {
    @JvmField
    var collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID

    @JvmField
    var collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID

    override fun build(): NfcEvent = NfcEvent(
      collection_type = collection_type,
      collection_result = collection_result,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * value is the number written on the wire; 0 is the proto3 default and is never emitted by the
   * message adapter.
   */
  enum class CollectionType(
    override val value: Int,
  ) : WireEnum {
    COLLECTION_TYPE_INVALID(0),
    COLLECTION_TYPE_NFC_UID(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CollectionType> = object : EnumAdapter<CollectionType>(
        CollectionType::class,
        Syntax.PROTO_3,
        COLLECTION_TYPE_INVALID
      ) {
        // Delegates to the companion mapping; when it returns null, EnumAdapter.decode throws
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(value: Int): CollectionType? = CollectionType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CollectionType? = when (value) {
        0 -> COLLECTION_TYPE_INVALID
        1 -> COLLECTION_TYPE_NFC_UID
        else -> null
      }
    }
  }

  /**
   * value is the number written on the wire for the outcome; 0 is the default that the message
   * adapter omits.
   */
  enum class CollectionResult(
    override val value: Int,
  ) : WireEnum {
    COLLECTION_RESULT_INVALID(0),
    COLLECTION_RESULT_SUCCESS(1),
    COLLECTION_RESULT_CANCELLED(2),
    COLLECTION_RESULT_FAILURE(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CollectionResult> = object : EnumAdapter<CollectionResult>(
        CollectionResult::class,
        Syntax.PROTO_3,
        COLLECTION_RESULT_INVALID
      ) {
        override fun fromValue(value: Int): CollectionResult? = CollectionResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CollectionResult? = when (value) {
        0 -> COLLECTION_RESULT_INVALID
        1 -> COLLECTION_RESULT_SUCCESS
        2 -> COLLECTION_RESULT_CANCELLED
        3 -> COLLECTION_RESULT_FAILURE
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NfcEvent> = object : ProtoAdapter<NfcEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      NfcEvent::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NfcEvent",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Only non-default enums add to the size. Example: result SUCCESS with type INVALID takes 1
      // key byte + 1 varint byte = 2, plus the unknown bytes.
      override fun encodedSize(value: NfcEvent): Int {
        var size = value.unknownFields.size
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID) {
          size += CollectionType.ADAPTER.encodedSizeWithTag(1, value.collection_type)
        }
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID) {
          size += CollectionResult.ADAPTER.encodedSizeWithTag(2, value.collection_result)
        }
        return size
      }

      // Skip checks match encodedSize so the size the adapter reports agrees with the bytes
      // written; unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: NfcEvent) {
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID) {
          CollectionType.ADAPTER.encodeWithTag(writer, 1, value.collection_type)
        }
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID) {
          CollectionResult.ADAPTER.encodeWithTag(writer, 2, value.collection_result)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse order (unknown bytes, tag 2, tag 1) because ReverseProtoWriter builds its
      // output from the end.
      override fun encode(writer: ReverseProtoWriter, value: NfcEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.collection_result != CollectionResult.COLLECTION_RESULT_INVALID) {
          CollectionResult.ADAPTER.encodeWithTag(writer, 2, value.collection_result)
        }
        if (value.collection_type != CollectionType.COLLECTION_TYPE_INVALID) {
          CollectionType.ADAPTER.encodeWithTag(writer, 1, value.collection_type)
        }
      }

      override fun decode(reader: ProtoReader): NfcEvent {
        var collection_type: CollectionType = CollectionType.COLLECTION_TYPE_INVALID
        var collection_result: CollectionResult = CollectionResult.COLLECTION_RESULT_INVALID
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: tag 1 carrying 7 has no constant, so collection_type stays
            // COLLECTION_TYPE_INVALID and the pair (tag 1, varint 7) is added to unknownFields,
            // from where encode writes it back after the known fields.
            1 -> try {
              collection_type = CollectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same recovery as tag 1: an unmatched result number is kept as an unknown varint
            // under tag 2, and the field keeps its default.
            2 -> try {
              collection_result = CollectionResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NfcEvent(
          collection_type = collection_type,
          collection_result = collection_result,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknown bytes, which also discards any unmatched enum numbers kept by
      // decode; both enum fields are kept.
      override fun redact(value: NfcEvent): NfcEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
