package handlers

import android.content.Intent
import android.content.pm.PackageManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.SentryAdapter

/**
 * flutter/processtext: the activities that can process plain text, by class name with their
 * labels, from the channel's package manager (its delegate).
 */
class ProcessTextHandler(val channel: SentryAdapter) : MethodChannel.MethodCallHandler {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "ProcessText.queryTextActions" -> {
        val packageManager = channel.delegate as PackageManager
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        val actions = HashMap<String, String>()
        for (info in packageManager.queryIntentActivities(intent, 0)) {
          actions[info.activityInfo.name] = info.loadLabel(packageManager).toString()
        }
        result.success(actions)
      }
      else -> result.notImplemented()
    }
  }
}
