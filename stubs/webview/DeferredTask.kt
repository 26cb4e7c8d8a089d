// Stands in for an R8-merged runnable of webview_flutter (renamed package): kind 28 runs the
// record's pending work, its first value, when the scheduler gets to it.
package webview

import app.transport.SecureStorageCipher

class DeferredTask(@JvmField val record: SecureStorageCipher, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (record.first as Runnable).run()
    }
}
