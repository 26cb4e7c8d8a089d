package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

public object ApiApplicationModelExt {
  // Adds each field as a form entry whose key is the field name wrapped with the given context.
  public fun FormBody.Builder.addApiApplicationModel(message: ApiApplicationModel,
      context: String): FormBody.Builder {
    // Both entries are added even when empty, unlike the binary encoding, which omits empty
    // strings.
    this.add("app_id".wrapWith(context), message.app_id.toString())
    this.add("app_version".wrapWith(context), message.app_version.toString())
    return this
  }
}
