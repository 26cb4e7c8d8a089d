// Stands in for webview_flutter's callback of removeStrongReference (renamed package): a failed
// removal of the Dart side's reference is logged.
package webview

import android.util.Log

class RemovalReply(@JvmField val identifier: Long, @JvmField val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isFailure) {
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
        }
    }
}
