package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass

/**
 * Turns JSON text into an instance of a class and back.
 */
internal interface JsonSerializer {

  fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output

  fun <Input : Any> Input.toJson(clazz: KClass<Input>): String
}
