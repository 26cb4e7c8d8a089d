/*
 * Models a message that holds a repeated list of prompt, value and receipt-behavior string
 * entries, with Wire encoding, decoding and redaction. Each Fleet carries its PromptValue entries
 * under tag 1, and each PromptValue carries three optional string-wrapper fields under tags 1 to
 * 3. Both classes follow the same pattern: immutable values, a Builder reached through newBuilder
 * and finished with build, and a companion ADAPTER that sizes, writes, reads and redacts. Unknown
 * fields are kept as raw bytes so they survive a decode and re-encode. Fleet's adapter hands each
 * list element to PromptValue.ADAPTER, so the PromptValue rules apply to every entry.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class Fleet(
  transaction_data: List<PromptValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Fleet, Fleet.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.Fleet${'$'}PromptValue#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "transactionData",
    schemaIndex = 0,
  )
  /**
   * An empty list means there are no entries, and it writes nothing under tag 1.
   */
  public val transaction_data: List<PromptValue> =
      immutableCopyOf("transaction_data", transaction_data)

  /**
   * Copies the current fields and the unknown bytes, so calling build() on an untouched builder
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transaction_data = transaction_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality includes unknownFields, so two messages with the same list but different unread bytes
   * are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Fleet) return false
    if (unknownFields != other.unknownFields) return false
    if (transaction_data != other.transaction_data) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * message whose hash is really 0 recomputes it on every call. For example, an unknownFields hash
   * h and a list hash l give h*37+l.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + transaction_data.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a Fleet with no entries prints as "Fleet{}".
    if (transaction_data.isNotEmpty()) result += "transaction_data=$transaction_data"
    return result.joinToString(prefix = "Fleet{", separator = ", ", postfix = "}")
  }

  public fun copy(transaction_data: List<PromptValue> = this.transaction_data, unknownFields: ByteString = this.unknownFields): Fleet = Fleet(transaction_data, unknownFields)

  /**
   * One entry of the list; all three fields are nullable, and null means the field is absent on
   * the wire.
   */
  public class PromptValue(
    prompt: String? = null,
    `value_`: String? = null,
    receipt_behavior: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PromptValue, PromptValue.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    public val prompt: String? = prompt

    // Marked redacted and declared as "value" in the schema; the trailing underscore exists only
    // in the Kotlin name.
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      redacted = true,
      declaredName = "value",
      schemaIndex = 1,
    )
    public val `value_`: String? = `value_`

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "receiptBehavior",
      schemaIndex = 2,
    )
    public val receipt_behavior: String? = receipt_behavior

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.prompt = prompt
      builder.`value_` = `value_`
      builder.receipt_behavior = receipt_behavior
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PromptValue) return false
      if (unknownFields != other.unknownFields) return false
      if (prompt != other.prompt) return false
      if (`value_` != other.`value_`) return false
      if (receipt_behavior != other.receipt_behavior) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each null field adds 0 at its step before the next multiplication by 37.
        result = result * 37 + (prompt?.hashCode() ?: 0)
        result = result * 37 + (`value_`?.hashCode() ?: 0)
        result = result * 37 + (receipt_behavior?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (prompt != null) result += """prompt=$prompt"""
      // The value itself is never printed; a fixed mask only shows that it is set.
      if (`value_` != null) result += """value_=██"""
      if (receipt_behavior != null) result += """receipt_behavior=$receipt_behavior"""
      return result.joinToString(prefix = "PromptValue{", separator = ", ", postfix = "}")
    }

    public fun copy(
      prompt: String? = this.prompt,
      `value_`: String? = this.`value_`,
      receipt_behavior: String? = this.receipt_behavior,
      unknownFields: ByteString = this.unknownFields,
    ): PromptValue = PromptValue(prompt, `value_`, receipt_behavior, unknownFields)

    // Every field starts null, so build() on a new Builder gives a PromptValue with all fields
    // absent.
    public class Builder : Message.Builder<PromptValue, Builder>() {
      @JvmField
      public var prompt: String? = null

      @JvmField
      public var `value_`: String? = null

      @JvmField
      public var receipt_behavior: String? = null

      public override fun build(): PromptValue = PromptValue(
          prompt,
          `value_`,
          receipt_behavior,
          buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PromptValue> = object : ProtoAdapter<PromptValue>(
        FieldEncoding.LENGTH_DELIMITED, 
        PromptValue::class, 
        "type.googleapis.com/com.stripe.proto.model.rest.Fleet.PromptValue", 
        PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // The result must equal the bytes written by both encode overloads; a null field adds 0,
        // because the string wrapper adapter skips nulls.
        public override fun encodedSize(`value`: PromptValue): Int {
          var size = `value`.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, `value`.prompt)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, `value`.`value_`)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, `value`.receipt_behavior)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PromptValue) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, `value`.prompt)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, `value`.`value_`)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, `value`.receipt_behavior)
          writer.writeBytes(`value`.unknownFields)
        }

        // The reverse writer fills its output from the end, so the steps run in the opposite
        // order: unknown bytes first, then tags 3 down to 1. This gives the same final layout as
        // the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: PromptValue) {
          writer.writeBytes(`value`.unknownFields)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, `value`.receipt_behavior)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, `value`.`value_`)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, `value`.prompt)
        }

        // Fields missing from the input stay null. If a tag repeats, the later occurrence
        // overwrites the earlier one, and unrecognized tags are gathered by forEachTag into
        // unknownFields.
        public override fun decode(reader: ProtoReader): PromptValue {
          var prompt: String? = null
          var `value`: String? = null
          var receipt_behavior: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> prompt = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> `value` = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> receipt_behavior = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PromptValue(
            prompt = prompt,
            `value_` = `value`,
            receipt_behavior = receipt_behavior,
            unknownFields = unknownFields
          )
        }

        // Clears value_ entirely, passes the other two strings through the string adapter's
        // redact, and drops the unknown fields, whose contents are not inspected.
        public override fun redact(`value`: PromptValue): PromptValue = `value`.copy(
            prompt = `value`.prompt?.let(ProtoAdapter.STRING_VALUE::redact),
            `value_` = null,
            receipt_behavior = `value`.receipt_behavior?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class Builder : Message.Builder<Fleet, Builder>() {
    @JvmField
    public var transaction_data: List<PromptValue> = emptyList()

    /**
     * transaction_data defaults to an empty list, so a fresh Builder builds a Fleet with no
     * entries.
     */
    public override fun build(): Fleet = Fleet(transaction_data, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Fleet> = object : ProtoAdapter<Fleet>(
      FieldEncoding.LENGTH_DELIMITED, 
      Fleet::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Fleet", 
      PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      public override fun encodedSize(`value`: Fleet): Int {
        var size = `value`.unknownFields.size
        // asRepeated sizes each element with its own tag and length prefix, so the size grows with
        // every entry.
        size += PromptValue.ADAPTER.asRepeated().encodedSizeWithTag(1, `value`.transaction_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Fleet) {
        PromptValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.transaction_data)
        writer.writeBytes(`value`.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Fleet) {
        writer.writeBytes(`value`.unknownFields)
        PromptValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.transaction_data)
      }

      // Each tag-1 record appends one entry in read order, so entries spread across the input are
      // joined, not replaced.
      public override fun decode(reader: ProtoReader): Fleet {
        val transaction_data = mutableListOf<PromptValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_data.add(PromptValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Fleet(
          transaction_data = transaction_data,
          unknownFields = unknownFields
        )
      }

      // Applies PromptValue redaction to each entry, so every value_ in the list becomes null.
      public override fun redact(`value`: Fleet): Fleet = `value`.copy(
          transaction_data = `value`.transaction_data.redactElements(PromptValue.ADAPTER),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
