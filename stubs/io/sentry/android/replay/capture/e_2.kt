// Stand-in for Sentry Android replay's capture strategy under its obfuscated name: d() is the
// cache directory of the replay's frames.
package io.sentry.android.replay.capture

import java.io.File

open class e_2(@JvmField val cacheDirectory: File?) {
    fun d(): File? = cacheDirectory
}
