/*
 * Answers the speech_to_text method channel and reports recognition back over it. A listen call
 * builds a new SpeechSession and runs RecognizerIntentBuilder on it. It then starts a
 * SpeechRecognizer that is created once and reused, with a fresh SessionListener for each session.
 * Stop and cancel act on that recognizer and clear the current session's flag. A locales call
 * parks its Result in pendingLocales and starts an on-device support check whose callbacks run on
 * the main-thread handler, until answerLocales completes it.
 */
package speech

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.csdcorp.speech_to_text.ListenMode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import kotlin.jvm.internal.Ref
import messaging.Messenger
import org.json.JSONArray
import org.json.JSONObject

/**
 * The speech_to_text plugin's channel: whether recognition is available, a listen session built
 * from the call's options, stop and cancel, and the on-device locales.
 */
class SpeechController(val context: Context, messenger: Messenger) : MethodChannel.MethodCallHandler {
  val channel = MethodChannel(messenger, CHANNEL)
  val handler = Handler(Looper.getMainLooper())
  var session: SpeechSession? = null
  var recognizer: SpeechRecognizer? = null
  /**
   * Only one locales query is held; a new call replaces it before answerLocales runs.
   */
  var pendingLocales: MethodChannel.Result? = null

  init {
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "has_permission" -> result.success(
        context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
      )
      "initialize" -> result.success(SpeechRecognizer.isRecognitionAvailable(context))
      "listen" -> listen(call, result)
      "stop" -> {
        // stopListening ends capture but still lets results for the heard audio arrive. The flag
        // is cleared at once so a new listen is accepted. The reply is true even with no session.
        recognizer?.stopListening()
        session?.isListening = false
        result.success(true)
      }
      "cancel" -> {
        // cancel drops the recognition, so no results follow.
        recognizer?.cancel()
        session?.isListening = false
        result.success(true)
      }
      "locales" -> locales(result)
      else -> result.notImplemented()
    }
  }

  private fun listen(call: MethodCall, result: MethodChannel.Result) {
    // A second listen while a session is listening is refused with false and leaves the recognizer
    // alone.
    if (session?.isListening == true) {
      result.success(false)
      return
    }
    val newSession = SpeechSession(context)
    // listenMode is an ordinal into ListenMode.values(); absent means deviceDefault. The other
    // defaults are partial results on, the default locale's tag, onDevice false and no pause.
    val mode = call.argument<Int>("listenMode") ?: ListenMode.deviceDefault.ordinal
    RecognizerIntentBuilder(
      newSession,
      ListenMode.values()[mode],
      call.argument<Boolean>("partialResults") ?: true,
      call.argument<String>("localeId") ?: Locale.getDefault().toLanguageTag(),
      call.argument<Boolean>("onDevice") ?: false,
      call.argument<Int>("pauseFor"),
    ).run()
    // Created on the first listen and kept; each listen replaces its listener, so an older
    // session's SessionListener gets no more callbacks.
    val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
    speech.setRecognitionListener(SessionListener(newSession))
    speech.startListening(newSession.recognizerIntent)
    // The session is marked listening and made current only after startListening, so stop and
    // cancel reach it from then on.
    newSession.isListening = true
    session = newSession
    result.success(true)
  }

  private fun locales(result: MethodChannel.Result) {
    // checkRecognitionSupport exists from API 33, so older devices get an empty list at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      result.success(listOf<String>())
      return
    }
    pendingLocales = result
    val query = SpeechSession(context)
    // This session only carries an intent for the check: default locale, on-device true, no
    // partial results.
    RecognizerIntentBuilder(query, ListenMode.deviceDefault, false, Locale.getDefault().toLanguageTag(), true, null).run()
    val recognizerRef = Ref.ObjectRef<SpeechRecognizer?>()
    recognizerRef.element = SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
    // The recognizer travels in a Ref holder into SupportCheckCallback, together with the current
    // session if there is one, otherwise the query session.
    recognizerRef.element!!.checkRecognitionSupport(
      query.recognizerIntent!!, { handler.post(it) }, SupportCheckCallback(this, session ?: query, recognizerRef)
    )
  }

  /**
   * Sends a session's recognized words to Dart ("textRecognition") and ends the session on its
   * final result or on an error ("notifyError"), with the status Dart tracks listening by.
   */
  inner class SessionListener(val listening: SpeechSession) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) = channel.invokeMethod("notifyStatus", "listening")
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
    override fun onPartialResults(partialResults: Bundle?) = sendWords(partialResults, false)

    override fun onResults(results: Bundle?) {
      sendWords(results, true)
      end("done")
    }

    override fun onError(error: Int) {
      // Unlisted codes keep their number, e.g. 99 gives "error_unknown (99)". Every error is sent
      // as permanent and ends the session.
      val name = when (error) {
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "error_network_timeout"
        SpeechRecognizer.ERROR_NETWORK -> "error_network"
        SpeechRecognizer.ERROR_AUDIO -> "error_audio"
        SpeechRecognizer.ERROR_SERVER -> "error_server"
        SpeechRecognizer.ERROR_CLIENT -> "error_client"
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "error_speech_timeout"
        SpeechRecognizer.ERROR_NO_MATCH -> "error_no_match"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "error_busy"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "error_permission"
        else -> "error_unknown ($error)"
      }
      channel.invokeMethod("notifyError", JSONObject().put("errorMsg", name).put("permanent", true).toString())
      end("notListening")
    }

    private fun sendWords(results: Bundle?, finalResult: Boolean) {
      // No bundle or no word list means nothing is sent.
      val words = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: return
      val scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
      val alternates = JSONArray()
      // Each word's confidence is the score at the same index, or -1.0 when missing; e.g. words
      // [hi, high] with scores [0.5] send 0.5 and -1.0.
      words.forEachIndexed { i, text ->
        alternates.put(JSONObject().put("recognizedWords", text).put("confidence", scores?.getOrNull(i)?.toDouble() ?: -1.0))
      }
      channel.invokeMethod("textRecognition", JSONObject().put("alternates", alternates).put("finalResult", finalResult).toString())
    }

    private fun end(status: String) {
      // Clears the flag of the session this listener was made for, which may no longer be the
      // controller's current session.
      listening.isListening = false
      channel.invokeMethod("notifyStatus", status)
    }
  }

  fun answerLocales(locales: List<String>) {
    // Answers at most once: the result is then cleared, so a later call finds null and does
    // nothing.
    pendingLocales?.success(locales)
    pendingLocales = null
  }

  companion object {
    const val CHANNEL = "plugin.csdcorp.com/speech_to_text"
  }
}
