// Stand-in for background_downloader's invokeMethod reply under its obfuscated name: completes the
// deferred with Dart's answer (false when Dart fails or lacks the method).
package com.bbflight.background_downloader

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CompletableDeferred

class a0_2(private val deferred: CompletableDeferred<Any?>) : MethodChannel.Result {
    override fun success(result: Any?) {
        deferred.complete(result)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        deferred.complete(false)
    }

    override fun notImplemented() {
        deferred.complete(false)
    }
}
