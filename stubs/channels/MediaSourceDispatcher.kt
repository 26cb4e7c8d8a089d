// Stands in for WebRTC's media source dispatcher (renamed package): endOfStream marks the stream
// ended.
package channels

class MediaSourceDispatcher {
    @JvmField var ended = false

    fun endOfStream() {
        ended = true
    }
}
