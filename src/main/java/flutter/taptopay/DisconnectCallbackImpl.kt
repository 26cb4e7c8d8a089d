package flutter.taptopay

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Continues a pay call once the previously connected reader is disconnected, with the same
 * arguments; the simulated reader is used only for a test payment on a debuggable build.
 */
internal class DisconnectCallbackImpl(
    private val plugin: TapToPayPlugin,
    private val location: String,
    private val secret: String,
    private val test: Boolean,
    private val debuggable: Boolean,
) : Callback {
    override fun onSuccess() {
        plugin.startTapToPay(location, secret, test && debuggable)
    }

    override fun onFailure(e: TerminalException) {
        TapToPayPlugin.reportTerminalError(plugin, e)
    }
}
