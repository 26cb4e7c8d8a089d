package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.SentryAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * flutter/textinput: keeps the client Dart attaches and the editing state it sets, and sends the
 * state back to Dart, built by the channel, when the input method changes it. The handler is the
 * channel's input-method side (its state).
 */
class TextInputHandler(val channel: SentryAdapter) : MethodChannel.MethodCallHandler {
  var clientId = -1
  var text = ""
  var selectionBase = -1
  var selectionExtent = -1
  var composingBase = -1
  var composingExtent = -1

  init {
    channel.state = this
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "TextInput.setClient" -> {
        clientId = (call.arguments as JSONArray).getInt(0)
        result.success(null)
      }
      "TextInput.clearClient" -> {
        clientId = -1
        result.success(null)
      }
      "TextInput.setEditingState" -> {
        val state = call.arguments as JSONObject
        text = state.getString("text")
        selectionBase = state.getInt("selectionBase")
        selectionExtent = state.getInt("selectionExtent")
        composingBase = state.getInt("composingBase")
        composingExtent = state.getInt("composingExtent")
        result.success(null)
      }
      "TextInput.show", "TextInput.hide" -> result.success(null)
      else -> result.notImplemented()
    }
  }

  /** The input method typed [typed] at the cursor: the new state goes to Dart's client. */
  fun type(typed: String) {
    val start = if (selectionBase < 0) text.length else minOf(selectionBase, selectionExtent)
    val end = if (selectionBase < 0) text.length else maxOf(selectionBase, selectionExtent)
    text = text.substring(0, start) + typed + text.substring(end)
    selectionBase = start + typed.length
    selectionExtent = selectionBase
    composingBase = -1
    composingExtent = -1
    (channel.delegate as MethodChannel).invokeMethod(
      "TextInputClient.updateEditingState",
      listOf(clientId, SentryAdapter.buildTextEditingState(text, selectionBase, selectionExtent, composingBase, composingExtent)),
    )
  }
}
