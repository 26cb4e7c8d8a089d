// Stand-in for the record plugin's stream handler of recorded audio: while Dart listens, each
// chunk and a recording error reach Dart on its event channel, from the main thread.
package plugin.channel

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class RecordStreamHandler : EventChannel.StreamHandler {
    @JvmField
    var eventSink: EventChannel.EventSink? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    fun sendRecordChunkEvent(chunk: ByteArray) {
        handler.post { eventSink?.success(chunk) }
    }

    fun sendRecordErrorEvent(error: Exception) {
        handler.post { CallbackRunner(0, this, error).invoke() }
    }
}
