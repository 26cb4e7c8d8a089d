package app.bridge

import android.app.Service
import android.content.Intent

/**
 * A service that handles each intent it is given off the main thread.
 */
abstract class IntentTaskService : Service() {
    abstract fun handleIntent(intent: Intent?)

    companion object {
        // Read before each intent is handled; holds nothing.
        @JvmField val flag = Unit
    }
}
