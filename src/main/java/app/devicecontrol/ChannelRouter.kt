/*
 * Dispatches Flutter method calls from three platform channels to WindowPipPlugin. Each router is
 * bound to one Kind when it is built, and onMethodCall switches on that kind to the SMS consent,
 * picture-in-picture or lock-screen window handler. The handlers read and write state held by the
 * plugin (smsConsent, pipEligible, activity), so they only take effect while the plugin is
 * attached to an activity. Each recognized method replies exactly once through result, and unknown
 * method names get notImplemented.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.view.WindowManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ChannelRouter(
  val plugin: WindowPipPlugin,
  val handlerKind: Kind,
) : MethodChannel.MethodCallHandler {

  /**
   * Selects which of the three handlers this instance serves; WindowPipPlugin creates one router
   * per channel, each with a fixed kind.
   */
  enum class Kind { SMS_CODE, PIP, WINDOW }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (handlerKind) {
      Kind.SMS_CODE -> onSmsCodeMethodCall(call, result)
      Kind.PIP -> onPipMethodCall(call, result)
      Kind.WINDOW -> onWindowMethodCall(call, result)
    }
  }

  /**
   * Канал SMS-кода — SMS Retriever User Consent API.
   *
   * `start` регистрирует ресивер `SMS_RETRIEVED` на activity и запускает User Consent;
   * `stop` останавливает ожидание кода.
   */
  private fun onSmsCodeMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "start" -> {
        val consent = plugin.smsConsent
        // Any earlier wait is stopped before consent.receiver is overwritten below.
        consent.stop()
        val activity = consent.binding?.activity
        // With no attached activity there is nothing to register the receiver on, yet the call
        // still reports success with null.
        if (activity == null) {
          result.success(null)
        } else {
          val receiver = SmsRetrievedReceiver(activity, consent)
          val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
          // Ресивер экспортирован, отправителей ограничивает permission SEND из Play Services.
          @SuppressLint("UnspecifiedRegisterReceiverFlag")
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The API 33+ overload takes an explicit export flag, while older versions use the
            // four-argument overload without it.
            activity.registerReceiver(
              receiver,
              filter,
              SmsRetriever.SEND_PERMISSION,
              null,
              Context.RECEIVER_EXPORTED,
            )
          } else {
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
          }
          // The receiver registered on this activity is kept on the shared SmsConsent.
          consent.receiver = receiver
          // A null sender means User Consent applies no sender filter. The reply waits for the
          // Play Services task: on success it returns null, and on failure it stops the wait and
          // returns error code start_failed with the exception message.
          SmsRetriever.getClient(activity)
            .startSmsUserConsent(null)
            .addOnSuccessListener { result.success(null) }
            .addOnFailureListener { e -> consent.stop(); result.error("start_failed", e.message, null) }
        }
      }
      "stop" -> {
        plugin.smsConsent.stop()
        result.success(null)
      }
      else -> result.notImplemented()
    }
  }

  /**
   * Канал Picture-in-Picture.
   *
   * `setEligible` выставляет флаг допуска в PiP и пересчитывает params; `enterPiP` — явный
   * вход в PiP; `isSupported` — поддерживает ли система PiP.
   */
  private fun onPipMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "setEligible" -> {
        // Only a Boolean true counts, so a missing, null or non-Boolean eligible argument sets
        // false. The params are rebuilt at once so that the API 31+ auto-enter flag follows the
        // new value.
        plugin.pipEligible = call.argument<Any>("eligible") == true
        plugin.updatePictureInPictureParams()
        result.success(null)
      }
      "enterPiP" -> result.success(plugin.enterPictureInPicture())
      "isSupported" -> result.success(plugin.isPipSupported())
      else -> result.notImplemented()
    }
  }

  /**
   * Канал окна звонка: `overLockScreen` показывает activity поверх экрана блокировки
   * или убирает этот режим.
   */
  private fun onWindowMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "overLockScreen" -> {
        // The whole argument is compared, not a named key, so anything other than Boolean true
        // turns the mode off.
        val enabled = call.arguments == true
        // With no activity attached nothing changes, and the call still succeeds below.
        plugin.activity?.let { act ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // API 27+: флаги самой Activity.
            act.setShowWhenLocked(enabled)
            act.setTurnScreenOn(enabled)
          } else {
            // До API 27 — флаги окна, deprecated с API 27.
            @Suppress("DEPRECATION")
            act.window.apply {
              if (enabled) {
                addFlags(
                  WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                )
              } else {
                clearFlags(
                  WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                )
              }
            }
          }
        }
        result.success(null)
      }
      else -> result.notImplemented()
    }
  }
}
