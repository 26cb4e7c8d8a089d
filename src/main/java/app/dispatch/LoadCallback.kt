package app.dispatch

/**
 * Told once when a font load ends: with the loaded font, or with the failure.
 */
interface LoadCallback {
    fun onLoaded(font: Any?)

    fun onFailed(throwable: Throwable?)
}
