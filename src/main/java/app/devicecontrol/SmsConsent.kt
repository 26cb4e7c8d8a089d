package app.devicecontrol

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import media.ActivityResultListener

/**
 * One wait for an SMS code through the User Consent API: the receiver registered for
 * SMS_RETRIEVED, and the consent screen's result, whose message goes to Dart as "onSms".
 */
class SmsConsent(val channel: MethodChannel) : ActivityResultListener {
  var binding: ActivityPluginBinding? = null
  var receiver: SmsRetrievedReceiver? = null

  /** Ends the wait: the receiver is unregistered. Without one it does nothing. */
  fun stop() {
    val current = receiver ?: return
    receiver = null
    current.activity.unregisterReceiver(current)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    if (requestCode != SMS_CONSENT_REQUEST) return false
    // The user's OK carries the whole message; a refusal only ends the wait.
    if (resultCode == Activity.RESULT_OK && data != null) {
      channel.invokeMethod("onSms", data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
    }
    stop()
    return true
  }
}
