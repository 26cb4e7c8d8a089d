/*
 * A Flutter plugin that owns the three device-control channels and the state their ChannelRouter
 * handlers share. onAttachedToEngine creates the channels and the SmsConsent object, and it must
 * run before any activity callback because smsConsent is lateinit. Attaching to an activity stores
 * the activity and its binding, registers smsConsent for activity results and reapplies the PiP
 * params. Detaching undoes the SMS part and clears the references, and configuration changes reuse
 * these same two paths. A single flag, pipEligible, decides whether explicit PiP entry is allowed
 * and, on API 31+, whether the system may enter PiP on its own.
 */
package app.devicecontrol

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import app.media.t_2

class WindowPipPlugin() : FlutterPlugin, ActivityAware, t_2 {
  lateinit var pipChannel: MethodChannel
  lateinit var windowChannel: MethodChannel
  lateinit var smsChannel: MethodChannel
  /**
   * Null while no activity is attached; every use in this class goes through a safe call.
   */
  var activity: Activity? = null
  lateinit var smsConsent: SmsConsent
  var binding: ActivityPluginBinding? = null

  /** Разрешён ли вход в PiP; выставляется через setEligible. */
  var pipEligible = false

  override fun onAttachedToEngine(binding: FlutterPluginBinding) {
    // SMS Retriever User Consent API (Play Services).
    smsChannel = MethodChannel(binding.binaryMessenger, "com.example.example/sms_code")
    smsConsent = SmsConsent(smsChannel)
    smsChannel.setMethodCallHandler(ChannelRouter(this, ChannelRouter.Kind.SMS_CODE))

    pipChannel = MethodChannel(binding.binaryMessenger, "com.example.example/pip")
    windowChannel = MethodChannel(binding.binaryMessenger, "example/call_window")
    pipChannel.setMethodCallHandler(ChannelRouter(this, ChannelRouter.Kind.PIP))
    windowChannel.setMethodCallHandler(ChannelRouter(this, ChannelRouter.Kind.WINDOW))
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    // Clearing the flag and rebuilding the params turns off auto-enter on the current activity,
    // provided an activity is still attached and supports PiP.
    pipEligible = false
    updatePictureInPictureParams()
    smsConsent.stop()
    smsConsent.binding?.removeActivityResultListener(smsConsent)
    smsConsent.binding = null
    smsChannel.setMethodCallHandler(null)
    pipChannel.setMethodCallHandler(null)
    windowChannel.setMethodCallHandler(null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    this.binding = binding
    activity = binding.activity
    binding.h(this)
    // SmsConsent регистрирует ресивер на activity, поэтому держит её binding.
    smsConsent.binding = binding
    binding.addActivityResultListener(smsConsent)
    // Применить текущие параметры PiP к новой activity.
    updatePictureInPictureParams()
  }

  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }

  override fun onDetachedFromActivity() {
    smsConsent.stop()
    smsConsent.binding?.removeActivityResultListener(smsConsent)
    smsConsent.binding = null
    binding?.f(this)
    binding = null
    activity = null
  }

  /** Пересчитать PictureInPictureParams по текущему [pipEligible]. */
  fun updatePictureInPictureParams() {
    // isPipSupported is false when no activity is attached, so this also returns early after
    // detach.
    if (!isPipSupported()) return
    // A fixed 9:16 portrait ratio built from the companion constants.
    val builder =
      PictureInPictureParams.Builder()
        .setAspectRatio(Rational(PIP_ASPECT_WIDTH, PIP_ASPECT_HEIGHT))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // API 31+: авто-вход в PiP только пока выставлен pipEligible.
      builder.setAutoEnterEnabled(pipEligible)
    }
    activity?.setPictureInPictureParams(builder.build())
  }

  fun isPipSupported(): Boolean =
    activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true

  /** Явно перейти в PiP. false — PiP не разрешён, не поддержан или вход не удался. */
  fun enterPictureInPicture(): Boolean {
    if (!pipEligible || !isPipSupported()) return false
    return try {
      // These params carry only the 9:16 ratio; with no activity the elvis operator yields false.
      activity?.enterPictureInPictureMode(
        PictureInPictureParams.Builder()
          .setAspectRatio(Rational(PIP_ASPECT_WIDTH, PIP_ASPECT_HEIGHT))
          .build()
      ) ?: false
    } catch (e: IllegalStateException) {
      // Activity в неподходящем состоянии — возвращаем false.
      false
    }
  }

  companion object {
    private const val PIP_ASPECT_WIDTH = 9
    private const val PIP_ASPECT_HEIGHT = 16
  }
}
