package flutter.taptopay

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Process-step callback: a processed intent answers the pay call with success, a failure goes to
 * reportTerminalError. Either way nothing is left to cancel.
 */
internal class ProcessPaymentIntentCallback(private val plugin: TapToPayPlugin) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        plugin.pendingCancelable = null
        plugin.postResult(null, null)
    }

    override fun onFailure(e: TerminalException) {
        plugin.pendingCancelable = null
        TapToPayPlugin.reportTerminalError(plugin, e)
    }
}
