/*
 * Lets callers use a single JsonSerializer for mixed model types by picking the backing serializer
 * anew for each class on every call.
 */
package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass
import kotlinx.serialization.Serializable

// Classes annotated with @Serializable go through kotlinx serialization, all others through Moshi.
internal object MoshiKotlinxInterOpSerializer : JsonSerializer {

  private fun <T : Any> getSerializer(clazz: KClass<T>): JsonSerializer {
    // Only annotations on the class itself are checked, so a subclass of a @Serializable class
    // without its own annotation goes to Moshi.
    return if (clazz.annotations.any { it is Serializable }) {
      KotlinxJsonSerializer
    } else {
      MoshiJsonSerializer
    }
  }

  override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output {
    // Inside with, the chosen serializer's fromJson extension is called rather than this object's,
    // which avoids recursing into this method.
    return with(getSerializer(clazz)) { this@fromJson.fromJson(clazz) }
  }

  override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String {
    return with(getSerializer(clazz)) { this@toJson.toJson(clazz) }
  }
}
