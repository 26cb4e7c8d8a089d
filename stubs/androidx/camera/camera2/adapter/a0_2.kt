// Stands in for an R8-merged reply class (obfuscated name). Kind 2 is a Pigeon channel's reply: it
// hands Dart's answer to the callback as a Result, a list of more than one value being an error.
package androidx.camera.camera2.adapter

import messaging.Messenger

class a0_2(@JvmField val callback: Any?, @JvmField val kind: Int) : Messenger.Reply {
    override fun reply(reply: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = callback as (Result<Unit>) -> Unit
        if (reply is List<*>) {
            if (reply.size > 1) {
                result(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}")))
            } else {
                result(Result.success(Unit))
            }
        } else {
            result(Result.failure(IllegalStateException("Unable to establish connection on channel.")))
        }
    }
}
