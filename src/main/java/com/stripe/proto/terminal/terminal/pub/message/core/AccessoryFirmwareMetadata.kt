/*
 * Holds firmware metadata for an accessory (a name, a version string and a model number) as an
 * immutable protobuf message, and converts it to and from the proto3 wire format through the
 * companion ADAPTER. Instances come from the constructor, from copy, or from Builder, which
 * newBuilder fills from an existing message. ADAPTER skips any field that holds its default when
 * sizing or writing, and decode rebuilds the message while keeping unrecognised tags and model
 * numbers in unknownFields, so they are written back out on re-encode.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each field defaults to its proto3 identity value (empty string or ACCESSORY_MODEL_UNSPECIFIED),
 * and OMIT_IDENTITY means such a value is never put on the wire.
 */
public class AccessoryFirmwareMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val version: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata${'$'}AccessoryModel#ADAPTER",
    jsonName = "accessoryModel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val accessory_model: AccessoryModel = AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AccessoryFirmwareMetadata, AccessoryFirmwareMetadata.Builder>(ADAPTER, unknownFields) {
  
  /**
   * The unknown fields are carried into the builder so that a message rebuilt with build() still
   * holds tags this class cannot read.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.accessory_model = accessory_model
    builder.addUnknownFields(unknownFields)
    return builder
  }
  
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccessoryFirmwareMetadata) return false
    // Two messages whose named fields match still count as unequal if they arrived with different
    // unrecognised bytes.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (accessory_model != other.accessory_model) return false
    return true
  }
  
  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
    // result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + accessory_model.hashCode()
      hashCode = result
    }
    return result
  }
  
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize, while the enum is printed by its constant name.
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    result += """accessory_model=$accessory_model"""
    return result.joinToString(prefix = "AccessoryFirmwareMetadata{", separator = ", ", postfix = "}")
  }
  
  public fun copy(
    name: String = this.name,
    version: String = this.version,
    accessory_model: AccessoryModel = this.accessory_model,
    unknownFields: ByteString = this.unknownFields,
  ): AccessoryFirmwareMetadata = AccessoryFirmwareMetadata(name, version, accessory_model, unknownFields)
  
  /**
   * The numbers are the values written on the wire, and 0 doubles as the proto3 default that is
   * never encoded.
   */
  public enum class AccessoryModel(
    override val `value`: Int,
  ) : WireEnum {
    ACCESSORY_MODEL_UNSPECIFIED(0),
    VICTA_FULL_FEATURE_BASE(1),
    ;
    
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AccessoryModel> = object : EnumAdapter<AccessoryModel>(
        AccessoryModel::class,
        Syntax.PROTO_3,
        ACCESSORY_MODEL_UNSPECIFIED
      ) {
        public override fun fromValue(`value`: Int): AccessoryModel? = AccessoryModel.fromValue(value)
      }
      
      @JvmStatic
      public fun fromValue(`value`: Int): AccessoryModel? = when (value) {
        0 -> ACCESSORY_MODEL_UNSPECIFIED
        1 -> VICTA_FULL_FEATURE_BASE
        else -> null
      }
    }
  }
  
  public class Builder : Message.Builder<AccessoryFirmwareMetadata, Builder>() {
    @JvmField
    public var name: String = ""
    
    @JvmField
    public var version: String = ""
    
    @JvmField
    public var accessory_model: AccessoryModel = AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
    
    public override fun build(): AccessoryFirmwareMetadata = AccessoryFirmwareMetadata(
      name = name,
      version = version,
      accessory_model = accessory_model,
      unknownFields = buildUnknownFields()
    )
  }
  
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AccessoryFirmwareMetadata> = object :
        ProtoAdapter<AccessoryFirmwareMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AccessoryFirmwareMetadata::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.AccessoryFirmwareMetadata",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // This must apply the same skip rules as encode. For example, name "abc" adds 5 bytes (key,
      // length, three bytes), and VICTA_FULL_FEATURE_BASE adds 2 (key, varint 1).
      public override fun encodedSize(`value`: AccessoryFirmwareMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        if (value.accessory_model != AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED) size +=
            AccessoryModel.ADAPTER.encodedSizeWithTag(3, value.accessory_model)
        return size
      }
      
      public override fun encode(writer: ProtoWriter, `value`: AccessoryFirmwareMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.accessory_model != AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED)
            AccessoryModel.ADAPTER.encodeWithTag(writer, 3, value.accessory_model)
        // Unknown fields are appended after the known ones, so a decoded message re-encodes with
        // its unrecognised tags kept.
        writer.writeBytes(value.unknownFields)
      }
      
      public override fun encode(writer: ReverseProtoWriter, `value`: AccessoryFirmwareMetadata) {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // to encode(ProtoWriter), and the output still has tags 1 to 3 first, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.accessory_model != AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED)
            AccessoryModel.ADAPTER.encodeWithTag(writer, 3, value.accessory_model)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }
      
      public override fun decode(reader: ProtoReader): AccessoryFirmwareMetadata {
        var nameField = ""
        var versionField = ""
        var accessory_modelField = AccessoryModel.ACCESSORY_MODEL_UNSPECIFIED
        // forEachTag reads tags until the message ends and returns whatever readUnknownField or
        // addUnknownField gathered. If a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nameField = ProtoAdapter.STRING.decode(reader)
            2 -> versionField = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              accessory_modelField = AccessoryModel.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unknown model number, such as 7, leaves accessory_model UNSPECIFIED and is kept
              // as a varint under tag 3, so it reappears on re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AccessoryFirmwareMetadata(
          name = nameField,
          version = versionField,
          accessory_model = accessory_modelField,
          unknownFields = unknownFields
        )
      }
      
      // No field here is marked redacted, so only the unknown fields are dropped.
      public override fun redact(`value`: AccessoryFirmwareMetadata): AccessoryFirmwareMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
