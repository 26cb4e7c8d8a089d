/*
 * Holds a content URI and an optional insert key as a value object; equality, hashing and the text
 * form all use both fields.
 */
package com.s.provider

import android.net.Uri

class ProtoContentProviderConfig(private val uri: Uri, private val insertKey: String?) {
    fun getInsertKey(): String? {
        return insertKey
    }

    fun getUri(): Uri {
        return uri
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtoContentProviderConfig) return false

        if (uri != other.uri) return false
        if (insertKey != other.insertKey) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key contributes 0, so two configs with the same URI and no key hash equally.
        return uri.hashCode() * 31 + (insertKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProtoContentProviderConfig(uri=$uri, insertKey=$insertKey)"
    }
}
