// Stands in for webview_flutter's PigeonInternalInstanceManager API (renamed package): the
// messenger its channels use, and their codec (standard values pass in-process unchanged).
package webview

import app.media.ChannelCodec
import messaging.Messenger

class InstanceManagerApi(@JvmField val messenger: Messenger) {
    companion object {
        val codec: Lazy<ChannelCodec> = lazy {
            object : ChannelCodec {
                override fun encodeMessage(message: Any?): Any? = message
                override fun decodeMessage(message: Any?): Any? = message
            }
        }
    }
}
