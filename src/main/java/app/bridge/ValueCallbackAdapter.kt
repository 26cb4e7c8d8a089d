/*
 * Adapts a platform ValueCallback so that each received value reaches callback as a successful
 * Result: cast to Boolean? when kind is 0, and to String? otherwise.
 */
package app.bridge

import android.webkit.ValueCallback

class ValueCallbackAdapter(val callback: (Result<Any?>) -> Unit, val kind: Int) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (kind) {
            0 -> callback(Result.success<Boolean?>(value as Boolean?))
            else -> callback(Result.success<String?>(value as String?))
        }
    }
}
