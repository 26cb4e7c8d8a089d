package listeners

import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import flutter.taptopay.TapToPayPlugin

/**
 * Reader listener of the Tap to Pay connection. A disconnect while a payment is in progress fails
 * that payment through the SDK's own callbacks, so the events keep the interface's defaults.
 */
class ReaderUpdateListener(private val plugin: TapToPayPlugin) : TapToPayReaderListener
