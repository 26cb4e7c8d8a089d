package handlers

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.SentryAdapter
import org.json.JSONObject

/**
 * flutter/localization: a string resource Dart asks for by name, from the context the channel is
 * bound to (its state); null when there is none.
 */
class LocalizationHandler(val channel: SentryAdapter) : MethodChannel.MethodCallHandler {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "Localization.getStringResource" -> {
        val context = channel.state as Context?
        val key = (call.arguments as JSONObject).getString("key")
        val id = context?.resources?.getIdentifier(key, "string", context.packageName) ?: 0
        result.success(if (id == 0) null else context!!.getString(id))
      }
      else -> result.notImplemented()
    }
  }
}
