package flutter.taptopay

import android.os.Handler
import android.os.Looper
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import io.flutter.plugin.common.MethodChannel

/**
 * Connection tokens come from the Dart side, which talks to the app's backend: the SDK's request
 * becomes a "fetchConnectionToken" call on the plugin's channel, answered with the token string.
 */
internal class TokenProviderImpl(private val plugin: TapToPayPlugin) : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // Channel calls to Dart must start on the platform thread.
        Handler(Looper.getMainLooper()).post {
            plugin.channel.invokeMethod(
                "fetchConnectionToken",
                null,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        if (result is String && result.isNotBlank()) {
                            callback.onSuccess(result)
                        } else {
                            callback.onFailure(ConnectionTokenException("No connection token."))
                        }
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        callback.onFailure(ConnectionTokenException(errorMessage ?: errorCode))
                    }

                    override fun notImplemented() {
                        callback.onFailure(ConnectionTokenException("No connection token."))
                    }
                },
            )
        }
    }
}
