/*
 * Handles two calls from Dart that change the system bars of the bound activity's window. When no
 * activity is bound, every call fails with an error. Otherwise the arguments go through the
 * channel's static parsers, and one of two private helpers writes the window settings. Overlay
 * requests replace the decor view's visibility flags outright. Style requests start from the
 * current flags and change only the values that were given.
 */
package handlers

import android.app.Activity
import android.os.Build
import android.view.View
import io.flutter.embedding.engine.systemchannels.PlatformChannel.Brightness
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.SentryAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * flutter/platform: the system UI overlays and overlay style Dart asks for, parsed by the
 * channel's parsers and applied to the window of the activity the channel is bound to (its state).
 */
class PlatformHandler(val channel: SentryAdapter) : MethodChannel.MethodCallHandler {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val activity = channel.state as Activity?
    if (activity == null) {
      result.error("error", "No activity is bound to the platform channel", null)
      return
    }
    // Malformed arguments that make a parser throw are answered as errors to Dart rather than
    // thrown out of the handler.
    try {
      when (call.method) {
        "SystemChrome.setEnabledSystemUIOverlays" -> {
          showOverlays(activity, SentryAdapter.parseSystemUiOverlays(channel, call.arguments as JSONArray))
          result.success(null)
        }
        "SystemChrome.setSystemUIOverlayStyle" -> {
          applyStyle(activity, SentryAdapter.parseSystemUiOverlayStyle(channel, call.arguments as JSONObject))
          result.success(null)
        }
        else -> result.notImplemented()
      }
    } catch (e: JSONException) {
      result.error("error", e.message, null)
    } catch (e: NoSuchFieldException) {
      result.error("error", e.message, null)
    }
  }

  @Suppress("DEPRECATION")
  private fun showOverlays(activity: Activity, overlays: List<SystemUiOverlay>) {
    // The three layout flags are always set, and each overlay missing from the list adds the flags
    // that hide it. For example, an empty list hides both bars with sticky immersive mode.
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (SystemUiOverlay.TOP_OVERLAYS !in overlays) flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
    if (SystemUiOverlay.BOTTOM_OVERLAYS !in overlays) {
      flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    activity.window.decorView.systemUiVisibility = flags
  }

  @Suppress("DEPRECATION")
  private fun applyStyle(activity: Activity, style: androidx.camera.core.impl.p_2) {
    val window = activity.window
    val decor = window.decorView
    var flags = decor.systemUiVisibility
    (style.a as Brightness?)?.let {
      // DARK sets the light-bar flag, which gives dark icons; a null value leaves the bit as it
      // was.
      flags = if (it == Brightness.DARK) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    (style.c as Brightness?)?.let {
      flags = if (it == Brightness.DARK) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
      else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }
    decor.systemUiVisibility = flags
    (style.d as Int?)?.let { window.statusBarColor = it }
    (style.b as Int?)?.let { window.navigationBarColor = it }
    // The divider color needs API 28 and contrast enforcement needs API 29, so older devices skip
    // them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      (style.e as Int?)?.let { window.navigationBarDividerColor = it }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      (style.g as Boolean?)?.let { window.isStatusBarContrastEnforced = it }
      (style.f as Boolean?)?.let { window.isNavigationBarContrastEnforced = it }
    }
  }
}
