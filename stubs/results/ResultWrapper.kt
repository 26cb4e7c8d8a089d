// Stand-in for the record plugin's result wrapper: answers the wrapped channel result from the
// main thread, whatever thread the recorder answers on.
package results

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import plugin.channel.CallbackRunner

class ResultWrapper(@JvmField val delegate: MethodChannel.Result) : MethodChannel.Result {
    private val handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        handler.post { CallbackRunner(6, this, result).invoke() }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post { delegate.error(errorCode, errorMessage, errorDetails) }
    }

    override fun notImplemented() {
        handler.post { delegate.notImplemented() }
    }
}
