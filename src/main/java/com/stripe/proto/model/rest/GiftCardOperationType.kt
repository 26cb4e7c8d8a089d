/*
 * Lists the gift card operation kinds, including void counterparts for activation, reload and
 * cashout, and ties each one to a fixed wire number. It also exposes a Wire enum adapter that
 * converts numbers back to constants through fromValue, with type_unspecified as the zero value.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class GiftCardOperationType(
  override val `value`: Int,
) : WireEnum {
  type_unspecified(0),

  activation(1),

  /**
   * Number 2 is not used, so reload takes 3, and the constants' positions do not match their
   * numbers.
   */
  reload(3),

  cashout(4),

  balance_check(5),

  activation_void(6),

  reload_void(7),

  cashout_void(8),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftCardOperationType> = object :
        EnumAdapter<GiftCardOperationType>(
      GiftCardOperationType::class, 
      PROTO_3, 
      type_unspecified
    ) {
      public override fun fromValue(`value`: Int): GiftCardOperationType? =
          GiftCardOperationType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftCardOperationType? = when (value) {
      0 -> type_unspecified
      1 -> activation
      3 -> reload
      4 -> cashout
      5 -> balance_check
      6 -> activation_void
      7 -> reload_void
      8 -> cashout_void
      else -> null
    }
  }
}
