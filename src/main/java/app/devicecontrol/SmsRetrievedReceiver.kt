/*
 * Handles the SMS_RETRIEVED broadcast for User Consent. It launches the consent screen from the
 * owning activity, and it stops the shared SmsConsent when the status is not SUCCESS or the screen
 * cannot be started.
 */
package app.devicecontrol

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Request code for the consent screen; the screen's result comes back under it through the
 * activity's result listeners.
 */
internal const val SMS_CONSENT_REQUEST = 6107

class SmsRetrievedReceiver(
  val activity: Activity,
  val consent: SmsConsent,
) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
    val status = intent.getParcelableExtra<Status>(SmsRetriever.EXTRA_STATUS)
    if (status?.statusCode != CommonStatusCodes.SUCCESS) {
      // Любой статус, кроме SUCCESS, — прекращаем ожидание кода.
      consent.stop()
      return
    }
    val consentIntent = intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
    // Without a consent intent the broadcast is ignored and consent is left as it is.
    if (consentIntent == null) return
    try {
      activity.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
    } catch (e: ActivityNotFoundException) {
      consent.stop()
    }
  }
}
