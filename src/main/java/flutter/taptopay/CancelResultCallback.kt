package flutter.taptopay

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import io.flutter.plugin.common.MethodChannel

/**
 * Answers a "cancel" call once the SDK has stopped the payment: the waiting pay call gets
 * "canceled", then the cancel call itself succeeds. A failed cancel answers the cancel call with
 * the SDK's error code, and the payment goes on.
 */
internal class CancelResultCallback(
    private val plugin: TapToPayPlugin,
    private val result: MethodChannel.Result,
) : Callback {
    override fun onSuccess() {
        plugin.postResult(
            "canceled",
            "Card cancelled. Check the bill before taking another payment.",
        )
        result.success(null)
    }

    override fun onFailure(e: TerminalException) {
        result.error(e.errorCode.toString(), e.errorMessage, null)
    }
}
