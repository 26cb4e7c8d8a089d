package com.s.provider

import android.content.Context

/**
 * A provider's config as seen from the app writing to it.
 */
class ProtoContentProviderBinding(val context: Context, private val config: ProtoContentProviderConfig) {
    fun getConfig(): ProtoContentProviderConfig = config
}
