/*
 * Flattens a Fleet into OkHttp form fields. addFleet walks transaction_data and passes each entry
 * to addPromptValue with an indexed context ending in [0], [1] and so on. addPromptValue adds one
 * pair per non-null field, and both methods return the same builder for chaining.
 */
package com.stripe.proto.model.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

public object FleetExt {
  /**
   * Extension function for converting [Fleet] proto to FormBody
   */
  public fun FormBody.Builder.addFleet(message: Fleet, context: String): FormBody.Builder {
    message.transaction_data.forEachIndexed { index, item ->
      addPromptValue(item, "${"transaction_data".wrapWith(context)}[$index]")
    }
    return this
  }

  /**
   * Extension function for converting [Fleet.PromptValue] proto to FormBody
   */
  public fun FormBody.Builder.addPromptValue(message: Fleet.PromptValue, context: String): FormBody.Builder {
    message.prompt?.also {
      add("prompt".wrapWith(context), it.toString())
    }
    // A null field adds no pair, and this key is "value", not the Kotlin name value_.
    message.`value_`?.also {
      add("value".wrapWith(context), it.toString())
    }
    message.receipt_behavior?.also {
      add("receipt_behavior".wrapWith(context), it.toString())
    }
    return this
  }
}
