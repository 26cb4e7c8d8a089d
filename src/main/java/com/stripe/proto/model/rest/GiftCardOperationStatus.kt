/*
 * Defines the three gift card operation outcomes with their wire numbers, plus a Wire enum adapter
 * that maps numbers back to constants through fromValue.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class GiftCardOperationStatus(
  override val `value`: Int,
) : WireEnum {
  status_unspecified(0),

  succeeded(1),

  failed(2),
  ;

  public companion object {
    /**
     * status_unspecified is given to EnumAdapter as the enum's zero value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftCardOperationStatus> = object :
        EnumAdapter<GiftCardOperationStatus>(
      GiftCardOperationStatus::class, 
      PROTO_3, 
      status_unspecified
    ) {
      public override fun fromValue(`value`: Int): GiftCardOperationStatus? =
          GiftCardOperationStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftCardOperationStatus? = when (value) {
      0 -> status_unspecified
      1 -> succeeded
      2 -> failed
      else -> null
    }
  }
}
