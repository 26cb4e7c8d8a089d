// Stand-in for the record plugin's stream handler of recorder states: while Dart listens, each
// state's id and a recorder error reach Dart on its event channel, from the main thread.
package plugin.channel

import android.os.Handler
import android.os.Looper
import com.llfbandit.record.record.model.RecordState
import io.flutter.plugin.common.EventChannel

class StateStreamHandler : EventChannel.StreamHandler {
    @JvmField
    var eventSink: EventChannel.EventSink? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    fun sendStateEvent(state: RecordState) {
        handler.post { CallbackRunner(1, this, state).invoke() }
    }

    fun sendStateErrorEvent(error: Exception) {
        handler.post { CallbackRunner(2, this, error).invoke() }
    }
}
