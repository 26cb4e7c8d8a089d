package com.stripe.wirecrpc

/**
 * The form key of a field named by this string inside [context]: the bare name at the top level,
 * else `context[name]`, so nested messages and list elements nest their keys.
 */
public fun String.wrapWith(context: String): String =
  if (context.isEmpty()) this else "$context[$this]"

/** [wrapWith] called with the field name first. */
@JvmName("wrapKeyWith")
public fun wrapWith(key: String, context: String): String = key.wrapWith(context)
