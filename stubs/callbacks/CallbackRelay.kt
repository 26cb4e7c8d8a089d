// Stands in for a relay (renamed package) whose dispatch runs the callback it holds.
package callbacks

class CallbackRelay(@JvmField val callback: Runnable) {
    companion object {
        @JvmStatic
        fun dispatch(relay: CallbackRelay) {
            relay.callback.run()
        }
    }
}
