// Stand-in for webview_flutter_android's Pigeon reply of a call to Dart: Dart's answer [value]
// or [code, message, details] becomes the callback's Result; no answer is a channel error.
package app.collect

import io.flutter.plugins.webviewflutter.AndroidWebKitError
import messaging.Messenger

class ReplyHandler(@JvmField val callback: (Result<Any?>) -> Unit, @JvmField val kind: Int) : Messenger.Reply {
    override fun reply(reply: Any?) {
        val answer = reply as List<*>?
        callback(
            when {
                answer == null -> Result.failure(AndroidWebKitError("channel-error", "Unable to establish connection on channel.", ""))
                answer.size > 1 -> Result.failure(AndroidWebKitError(answer[0] as String, answer[1] as String?, answer[2]))
                else -> Result.success(answer[0])
            }
        )
    }
}
