package flutter.taptopay

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Cancel callback for a closed screen. The pay call is answered "screen_closed" by the plugin
 * itself, so neither outcome has anything left to answer.
 */
internal class CancelCallback : Callback {
    override fun onSuccess() {}

    override fun onFailure(e: TerminalException) {}
}
