// Stands in for a paused operation (renamed package): resume runs its continuation.
package support

class PendingOperation(private val continuation: Runnable) {
    fun resume() {
        continuation.run()
    }
}
