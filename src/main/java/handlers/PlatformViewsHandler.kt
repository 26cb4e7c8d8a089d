package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.SentryAdapter

/**
 * flutter/platform_views and flutter/platform_views_2: no platform-view factory is registered, so a view of any type cannot be created.
 */
class PlatformViewsHandler(val channel: SentryAdapter) : MethodChannel.MethodCallHandler {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "create" -> result.error(
        "error",
        "Trying to create a platform view of unregistered type: " + call.argument<String>("viewType"),
        null,
      )
      else -> result.notImplemented()
    }
  }
}
