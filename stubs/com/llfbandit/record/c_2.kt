// Stand-in for the record plugin's recorder handler under its obfuscated name: g is the channel
// it tells Dart on, and a() answers a failed call.
package com.llfbandit.record

import io.flutter.plugin.common.MethodChannel

class c_2(@JvmField val g: MethodChannel) {
    companion object {
        @JvmStatic
        fun a(result: MethodChannel.Result, e: Exception) {
            result.error("record", e.message ?: e.toString(), e.cause?.toString())
        }
    }
}
