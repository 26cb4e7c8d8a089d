/*
 * Defines a proto3 message, read and written with the Wire runtime, that carries at most one of
 * three update requirements: an OS apiLevel, a patch version or an SDK version, each paired with a
 * value named requiredAtMs. Each of the four message types has immutable fields, a Builder for
 * field-by-field assembly and a companion ADAPTER that sizes, encodes, decodes and redacts it. The
 * outer ADAPTER hands each member to the matching nested adapter under tag 1, 2 or 3, so a nested
 * message is embedded as a length-delimited field inside the outer one. Every way of making the
 * outer message (constructor, copy, Builder.build and decode) ends in its constructor, whose init
 * check rejects more than one set requirement.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Fields os, patch and sdk form the oneof named requirement, and all three may be null, meaning no
 * requirement is set. unknownFields keeps the bytes of tags this type does not know, so they
 * survive a decode-then-encode round trip.
 */
class TtpUpdateRequirement(
  @field:WireField(
      tag = 1,
      adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}OsRequirement#ADAPTER",
      oneofName = "requirement",
      schemaIndex = 0
  )
  val os: TtpUpdateRequirement.OsRequirement? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}PatchRequirement#ADAPTER",
      oneofName = "requirement",
      schemaIndex = 1
  )
  val patch: TtpUpdateRequirement.PatchRequirement? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}SdkRequirement#ADAPTER",
      oneofName = "requirement",
      schemaIndex = 2
  )
  val sdk: TtpUpdateRequirement.SdkRequirement? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpUpdateRequirement, TtpUpdateRequirement.Builder>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction, including copy, Builder.build and ADAPTER.decode. For example,
   * copy(sdk = s) on an instance whose os is set throws IllegalArgumentException unless os = null
   * is passed too.
   */
  init {
    // os, patch and sdk belong to the same oneof
    require(countNonNull(os, patch, sdk) <= 1) {
      "At most one of os, patch, sdk may be non-null"
    }
  }

  /**
   * Copies the current values, including the unknown bytes, into a fresh Builder. Nested messages
   * are shared by reference because their fields are vals.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.os = os
    builder.patch = patch
    builder.sdk = sdk
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in the comparison, so two messages with the same os, patch and sdk but
   * different unrecognised fields are not equal. Nested members compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUpdateRequirement) return false
    if (unknownFields != other.unknownFields) return false
    if (os != other.os) return false
    if (patch != other.patch) return false
    if (sdk != other.sdk) return false
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where 0 means not yet
   * computed. A result that happens to be 0 is therefore recomputed on each call. Each null member
   * adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (patch?.hashCode() ?: 0)
      result = result * 37 + (sdk?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the members that are set, e.g. TtpUpdateRequirement{os=OsRequirement{apiLevel=30,
   * requiredAtMs=0}}. An instance with none set prints TtpUpdateRequirement{}, and unknown bytes
   * are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (os != null) result += """os=$os"""
    if (patch != null) result += """patch=$patch"""
    if (sdk != null) result += """sdk=$sdk"""
    return result.joinToString(prefix = "TtpUpdateRequirement{", separator = ", ", postfix = "}")
  }

  /**
   * Builds the new instance through the constructor, so the at-most-one check applies to the
   * combination of kept and replaced values.
   */
  fun copy(
    os: OsRequirement? = this.os,
    patch: PatchRequirement? = this.patch,
    sdk: SdkRequirement? = this.sdk,
    unknownFields: ByteString = this.unknownFields
  ): TtpUpdateRequirement = TtpUpdateRequirement(os, patch, sdk, unknownFields)

  /**
   * Its fields are public, mutable JvmFields and are not checked when set. Setting two of them is
   * only rejected when build calls the constructor.
   */
  class Builder : Message.Builder<TtpUpdateRequirement, Builder>() {
    @JvmField
    var os: OsRequirement? = null

    @JvmField
    var patch: PatchRequirement? = null

    @JvmField
    var sdk: SdkRequirement? = null

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    override fun build(): TtpUpdateRequirement = TtpUpdateRequirement(
      os = os,
      patch = patch,
      sdk = sdk,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds a version string and requiredAtMs. With OMIT_IDENTITY, a field at its default value is
   * never written, so a decoded message cannot tell an explicit default from an absent field.
   */
  class SdkRequirement(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val version: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 1
    )
    val requiredAtMs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SdkRequirement, SdkRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.version = version
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SdkRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (version != other.version) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    /**
     * Uses the same cache-on-first-call scheme as the outer hashCode. requiredAtMs goes through
     * Long.hashCode, which folds the high and low 32 bits together.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + version.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer toString, both fields always appear, even at their defaults. The version
     * text passes through Wire's sanitize before it is embedded.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """version=${sanitize(version)}"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "SdkRequirement{", separator = ", ", postfix = "}")
    }

    fun copy(
      version: String = this.version,
      requiredAtMs: Long = this.requiredAtMs,
      unknownFields: ByteString = this.unknownFields
    ): SdkRequirement = SdkRequirement(version, requiredAtMs, unknownFields)

    class Builder : Message.Builder<SdkRequirement, Builder>() {
      @JvmField
      var version: String = ""

      @JvmField
      var requiredAtMs: Long = 0L

      override fun build(): SdkRequirement = SdkRequirement(
        version = version,
        requiredAtMs = requiredAtMs,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * LENGTH_DELIMITED makes an enclosing message prefix this message's bytes with their length
       * when it embeds them.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SdkRequirement> = object : ProtoAdapter<SdkRequirement>(
        FieldEncoding.LENGTH_DELIMITED,
        SdkRequirement::class,
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.SdkRequirement",
        PROTO_3,
        null,
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Must match, byte for byte, what both encode methods write, because the enclosing adapter
        // uses it for the length prefix. Example: version "1.2" with requiredAtMs 0 gives 1 key
        // byte + 1 length byte + 3 text bytes = 5, plus any unknown bytes.
        override fun encodedSize(value: SdkRequirement): Int {
          var size = value.unknownFields.size
          if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.requiredAtMs)
          return size
        }

        // Writes the fields in ascending tag order and skips default values, then appends the
        // preserved unknown bytes.
        override fun encode(writer: ProtoWriter, value: SdkRequirement) {
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
        // opposite order: unknown bytes first, then tag 2, then tag 1. The result is the same byte
        // layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: SdkRequirement) {
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        }

        // Starts from the proto3 defaults, so an omitted field decodes to its default. If a tag
        // repeats, the last value read wins. Any other tag is kept by readUnknownField inside the
        // bytes that forEachTag returns.
        override fun decode(reader: ProtoReader): SdkRequirement {
          var version: String = ""
          var requiredAtMs = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> version = ProtoAdapter.STRING.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SdkRequirement(
            version = version,
            requiredAtMs = requiredAtMs,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes; version and requiredAtMs are kept unchanged.
        override fun redact(value: SdkRequirement): SdkRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization id for this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has the same fields and wire layout as SdkRequirement (a version string at tag 1 and
   * requiredAtMs at tag 2) but is a distinct type. equals checks the class, so the two never
   * compare equal even with identical values.
   */
  class PatchRequirement(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val version: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 1
    )
    val requiredAtMs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PatchRequirement, PatchRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.version = version
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PatchRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (version != other.version) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + version.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints both fields even at their defaults, e.g. PatchRequirement{version=7, requiredAtMs=0}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """version=${sanitize(version)}"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "PatchRequirement{", separator = ", ", postfix = "}")
    }

    fun copy(
      version: String = this.version,
      requiredAtMs: Long = this.requiredAtMs,
      unknownFields: ByteString = this.unknownFields
    ): PatchRequirement = PatchRequirement(version, requiredAtMs, unknownFields)

    class Builder : Message.Builder<PatchRequirement, Builder>() {
      @JvmField
      var version: String = ""

      @JvmField
      var requiredAtMs: Long = 0L

      override fun build(): PatchRequirement = PatchRequirement(
        version = version,
        requiredAtMs = requiredAtMs,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PatchRequirement> = object :
          ProtoAdapter<PatchRequirement>(
        FieldEncoding.LENGTH_DELIMITED, 
        PatchRequirement::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.PatchRequirement", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Example: version "7" with requiredAtMs 1000 costs 1 key + 1 length + 1 text byte = 3 for
        // tag 1. Tag 2 costs 1 key byte + 2 varint bytes for 1000. The total is 6.
        override fun encodedSize(value: PatchRequirement): Int {
          var size = value.unknownFields.size
          if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.requiredAtMs)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PatchRequirement) {
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode in reverse call order, for the same reason as in
        // SdkRequirement.
        override fun encode(writer: ReverseProtoWriter, value: PatchRequirement) {
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        }

        // Bytes that carry only unrecognised tags decode to the default version and requiredAtMs,
        // with those bytes preserved in unknownFields.
        override fun decode(reader: ProtoReader): PatchRequirement {
          var version: String = ""
          var requiredAtMs = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> version = ProtoAdapter.STRING.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PatchRequirement(
            version = version,
            requiredAtMs = requiredAtMs,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and keeps both declared fields.
        override fun redact(value: PatchRequirement): PatchRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds an INT32 apiLevel and requiredAtMs. A negative apiLevel is still written as a ten-byte
   * varint, because protobuf int32 sign-extends to 64 bits.
   */
  class OsRequirement(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val apiLevel: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 1
    )
    val requiredAtMs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OsRequirement, OsRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.apiLevel = apiLevel
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OsRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (apiLevel != other.apiLevel) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    /**
     * Worked example with apiLevel 30 and requiredAtMs 0, where u is the hash of the unknown
     * bytes: result = u * 37 + 30, then (u * 37 + 30) * 37 + 0. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + apiLevel.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both numbers print as plain decimals without sanitize, unlike the version strings of the
     * other two nested types.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """apiLevel=$apiLevel"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "OsRequirement{", separator = ", ", postfix = "}")
    }

    fun copy(
      apiLevel: Int = this.apiLevel,
      requiredAtMs: Long = this.requiredAtMs,
      unknownFields: ByteString = this.unknownFields
    ): OsRequirement = OsRequirement(apiLevel, requiredAtMs, unknownFields)

    class Builder : Message.Builder<OsRequirement, Builder>() {
      @JvmField
      var apiLevel: Int = 0

      @JvmField
      var requiredAtMs: Long = 0L

      override fun build(): OsRequirement = OsRequirement(
        apiLevel = apiLevel,
        requiredAtMs = requiredAtMs,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OsRequirement> = object : ProtoAdapter<OsRequirement>(
        FieldEncoding.LENGTH_DELIMITED, 
        OsRequirement::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.OsRequirement", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        // Example: apiLevel 30 with requiredAtMs 0 gives 1 key byte + 1 varint byte = 2. Nested in
        // the outer message under tag 1, this becomes 1 key byte + 1 length byte + 2 = 4.
        override fun encodedSize(value: OsRequirement): Int {
          var size = value.unknownFields.size
          if (value.apiLevel != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
              value.apiLevel)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.requiredAtMs)
          return size
        }

        override fun encode(writer: ProtoWriter, value: OsRequirement) {
          if (value.apiLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiLevel)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        // Same reversed call order as the other nested adapters, so the bytes match the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: OsRequirement) {
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.requiredAtMs)
          if (value.apiLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiLevel)
        }

        // Same default-then-overwrite pattern as the other nested decoders, where tag 1 means
        // apiLevel and tag 2 means requiredAtMs.
        override fun decode(reader: ProtoReader): OsRequirement {
          var apiLevel = 0
          var requiredAtMs = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> apiLevel = ProtoAdapter.INT32.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OsRequirement(
            apiLevel = apiLevel,
            requiredAtMs = requiredAtMs,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and keeps apiLevel and requiredAtMs.
        override fun redact(value: OsRequirement): OsRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Encodes the oneof as at most one nested field under tag 1, 2 or 3, and hands each body to
     * the matching nested adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateRequirement> = object : ProtoAdapter<TtpUpdateRequirement>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpUpdateRequirement::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto",
    ) {
      // Calls all three nested adapters without null checks, because encodedSizeWithTag counts 0
      // for a null value. Only the set member adds its nested size plus a key and a length prefix.
      override fun encodedSize(value: TtpUpdateRequirement): Int {
        var size = value.unknownFields.size
        size += OsRequirement.ADAPTER.encodedSizeWithTag(1, value.os)
        size += PatchRequirement.ADAPTER.encodedSizeWithTag(2, value.patch)
        size += SdkRequirement.ADAPTER.encodedSizeWithTag(3, value.sdk)
        return size
      }

      // A null member writes nothing. A set member is written even when all of its own fields are
      // defaults: os = OsRequirement() yields one key byte and a zero length, so the choice
      // survives decoding.
      override fun encode(writer: ProtoWriter, value: TtpUpdateRequirement) {
        OsRequirement.ADAPTER.encodeWithTag(writer, 1, value.os)
        PatchRequirement.ADAPTER.encodeWithTag(writer, 2, value.patch)
        SdkRequirement.ADAPTER.encodeWithTag(writer, 3, value.sdk)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse call order of the forward encode, so the finished bytes read tag 1, 2, 3 and then
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: TtpUpdateRequirement) {
        writer.writeBytes(value.unknownFields)
        SdkRequirement.ADAPTER.encodeWithTag(writer, 3, value.sdk)
        PatchRequirement.ADAPTER.encodeWithTag(writer, 2, value.patch)
        OsRequirement.ADAPTER.encodeWithTag(writer, 1, value.os)
      }

      // Each tag overwrites only its own variable. Input carrying both tag 1 and tag 3 leaves os
      // and sdk both set, and the constructor's check then throws IllegalArgumentException. A
      // repeated tag keeps the last nested message rather than merging them.
      override fun decode(reader: ProtoReader): TtpUpdateRequirement {
        var os: OsRequirement? = null
        var patch: PatchRequirement? = null
        var sdk: SdkRequirement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> os = OsRequirement.ADAPTER.decode(reader)
            2 -> patch = PatchRequirement.ADAPTER.decode(reader)
            3 -> sdk = SdkRequirement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpUpdateRequirement(
          os = os,
          patch = patch,
          sdk = sdk,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever member is set through that member's own adapter, which clears only its
      // unknown bytes, and also clears the outer unknown bytes. Null members stay null.
      override fun redact(value: TtpUpdateRequirement): TtpUpdateRequirement = value.copy(
        os = value.os?.let(OsRequirement.ADAPTER::redact),
        patch = value.patch?.let(PatchRequirement.ADAPTER::redact),
        sdk = value.sdk?.let(SdkRequirement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
