package taptopay

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import flutter.taptopay.TapToPayPlugin

/**
 * The reader callback of a pay call's connection. It carries the plugin and the payment intent's
 * client secret, with which ConnectReaderOperation continues once the reader is connected; a
 * failed connection answers the pay call through reportTerminalError.
 */
class TapToPayCallback(
    val plugin: TapToPayPlugin,
    val paymentIntentId: String,
) : ReaderCallback {
    override fun onSuccess(reader: Reader) {}

    override fun onFailure(e: TerminalException) {
        plugin.pendingCancelable = null
        TapToPayPlugin.reportTerminalError(plugin, e)
    }
}
