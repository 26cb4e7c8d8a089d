/*
 * Encodes and decodes JSON through Moshi. It registers the expandable-charge adapter and Wire's
 * adapter factory, so protobuf-generated message types map to and from JSON.
 */
package com.stripe.stripeterminal.internal.common.proto

import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import kotlin.reflect.KClass

/**
 * A Moshi JSON serializer.
 */
internal object MoshiJsonSerializer : JsonSerializer {

  private val moshi: Moshi = Moshi.Builder()
    .add(ExpandableChargeJsonAdapter)
    .add(WireJsonAdapterFactory(writeIdentityValues = true))
    .build()

  override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output {
    // The !! turns a JSON null literal into a NullPointerException rather than a null result.
    return moshi.adapter(clazz.java).fromJson(this)!!
  }

  override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String {
    return moshi.adapter(clazz.java).toJson(this)
  }
}
