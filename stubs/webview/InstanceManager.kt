// Stands in for webview_flutter's PigeonInternalInstanceManager (renamed package): host instances
// by id, weakly and strongly held, the queue their collected references land on, and the task
// that drains it every releaseInterval until finalization stops.
package webview

import android.os.Handler
import android.os.Looper
import java.lang.ref.ReferenceQueue

class InstanceManager(@JvmField val finalizationListener: FinalizationListener) {
    @JvmField var finalizationStopped = false
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField val referenceIds = HashMap<IdentifiedReference, Long>()
    @JvmField val weakInstances = HashMap<Long, IdentifiedReference>()
    @JvmField val strongInstances = HashMap<Long, Any>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var releaseInterval = 3000L
    lateinit var releaseTask: Runnable

    /** Tells Dart which instances were collected; api is its InstanceManagerApi. */
    class FinalizationListener(@JvmField val api: Any)
}
