/*
 * Receives the payment intent result from the Terminal SDK for the plugin's pending pay call. A
 * failure goes to the plugin's error mapping. A cancelled flow, or an intent that is already
 * captured or succeeded, ends the call. Any other intent is passed on for processing, with tipping
 * skipped.
 */
package flutter.taptopay

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalException

internal class PaymentIntentHandler(private val plugin: TapToPayPlugin) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        TapToPayPlugin.reportTerminalError(plugin, e)
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        // With no pay call waiting, the intent is dropped without posting anything.
        if (plugin.pendingResult == null) return
        if (plugin.cancelled) {
            plugin.postResult(
                "canceled",
                "Card cancelled. Check the bill before taking another payment.",
            )
            return
        }
        // REQUIRES_CAPTURE and SUCCEEDED both count as a finished payment, so the call succeeds
        // with a null code and message.
        if (
            paymentIntent.status == PaymentIntentStatus.REQUIRES_CAPTURE ||
            paymentIntent.status == PaymentIntentStatus.SUCCEEDED
        ) {
            plugin.postResult(null, null)
            return
        }
        // Keeping the returned Cancelable lets a later cancel or screen close stop processing.
        plugin.pendingCancelable = Terminal.getInstance().processPaymentIntent(
            paymentIntent,
            CollectPaymentIntentConfiguration.Builder().skipTipping(true).build(),
            callback = ProcessPaymentIntentCallback(plugin),
        )
    }
}
