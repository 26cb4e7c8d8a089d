// Stand-in for R8-merged statics under one name; here D(), the full message of a JSON decoding
// error: the message, then where it happened and a hint when known.
package io.ktor.util.pipeline

object h_2 {
    @JvmStatic
    fun D(message: String, offset: Int, path: String?, input: CharSequence?, hint: String?): String {
        val where = if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
        val at = if (path != null) "$where at path: $path" else where
        val withHint = if (hint != null) "$at\n$hint" else at
        return if (input != null) "$withHint\nJSON input: $input" else withHint
    }

    /** CameraX's near-zero test of a float. */
    @JvmStatic
    fun b0(num: Float): Boolean = Math.abs(num) < 2.0 * Math.ulp(Math.abs(num))
}
