package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

public object ApiCOTSHardwareExt {
  // Adds each field as a form entry whose key is the field name wrapped with the given context.
  public fun FormBody.Builder.addApiCOTSHardware(message: ApiCOTSHardware,
      context: String): FormBody.Builder {
    this.add("name".wrapWith(context), message.name.toString())
    this.add("model".wrapWith(context), message.model.toString())
    this.add("manufacturer".wrapWith(context), message.manufacturer.toString())
    // mobile_os is non-null, so this entry is always added with the constant's name, including
    // UNKNOWN_OS.
    message.mobile_os?.let {
      this.add("mobile_os".wrapWith(context), it.name)
    }
    return this
  }
}
