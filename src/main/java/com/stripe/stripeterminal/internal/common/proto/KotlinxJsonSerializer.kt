/*
 * Encodes and decodes JSON through kotlinx serialization, looking up each class's generated
 * serializer at runtime. Both conversion calls use the lenient configuration. The two builder
 * functions are public and static, so other Json instances can share these settings and the same
 * empty serializers module.
 */
package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * A Kotlin Serialization JSON serializer.
 */
internal object KotlinxJsonSerializer : JsonSerializer {

  private val module: SerializersModule = SerializersModule {}

  private val prettyPrintKotlinx: Json = Json { configurePrettyPrintBuilder(this) }

  @OptIn(ExperimentalSerializationApi::class)
  @JvmStatic
  fun configurePrettyPrintBuilder(builder: JsonBuilder): Unit? = with(builder) {
    serializersModule = module
    encodeDefaults = true
    prettyPrint = true
    prettyPrintIndent = "  "
    explicitNulls = true
  }

  private val lenientJson: Json = Json { configureLenientBuilder(this) }

  @JvmStatic
  fun configureLenientBuilder(builder: JsonBuilder): Unit? = with(builder) {
    serializersModule = module
    encodeDefaults = true
    // Unknown keys in the input are skipped instead of failing, so newer payloads with extra
    // fields still decode.
    ignoreUnknownKeys = true
    isLenient = true
    // An unknown enum value, or a null for a non-null property that has a default, falls back to
    // that default instead of throwing.
    coerceInputValues = true
    // With explicitNulls off, null properties are left out of encoded output, and absent nullable
    // keys decode as null.
    explicitNulls = false
  }

  @OptIn(InternalSerializationApi::class)
  override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output {
    // clazz.serializer() throws when the class has no generated serializer, so only classes
    // compiled with the serialization plugin can pass through here.
    return lenientJson.decodeFromString(clazz.serializer(), this)
  }

  @OptIn(InternalSerializationApi::class)
  override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String {
    return lenientJson.encodeToString(clazz.serializer(), this)
  }
}
