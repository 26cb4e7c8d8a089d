// Stands in for webview_flutter's weak reference to a host instance (renamed package), queued when
// the instance is collected.
package webview

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class IdentifiedReference(instance: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(instance, queue)
