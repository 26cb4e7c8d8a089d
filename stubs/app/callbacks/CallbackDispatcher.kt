// Stand-in for webview_flutter_android's callbacks of events sent to Dart, which want nothing
// back: the Result of Dart's answer is dropped.
package app.callbacks

class CallbackDispatcher(@JvmField val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
    }
}
