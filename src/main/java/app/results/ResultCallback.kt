package app.results

/**
 * Takes Dart's answer to an event sent to it. Kind 20: the answer needs nothing more.
 */
class ResultCallback(@JvmField val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
    }
}
