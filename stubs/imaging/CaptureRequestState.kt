// Stands in for CameraX's ProcessingRequest (renamed package): its id and the tracker that tells
// the take-picture callback of its progress once.
package imaging

class CaptureRequestState(@JvmField val requestId: Int, @JvmField val tracker: Tracker) {
    class Tracker(@JvmField val callback: Callback) {
        @JvmField var aborted = false
        @JvmField var startNotified = false
    }

    interface Callback {
        fun onStarted()

        fun onUpdated()
    }
}
