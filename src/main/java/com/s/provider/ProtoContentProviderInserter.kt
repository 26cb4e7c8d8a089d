package com.s.provider

import android.content.ContentValues

/**
 * Inserts a message's bytes through the content resolver, under the config's insert key.
 */
object ProtoContentProviderInserter {
    fun insert(binding: ProtoContentProviderBinding, bytes: ByteArray) {
        val config = binding.getConfig()
        val values = ContentValues()
        values.put(config.getInsertKey(), bytes)
        checkNotNull(binding.context.contentResolver.insert(config.getUri(), values)) {
            "Insert into ${config.getUri()} failed"
        }
    }
}
