package app.dispatch

import android.content.Context

/**
 * A deferred emoji font load: the context whose font provider is looked up when it runs.
 */
class FontLoadRequest(@JvmField val source: Context)
