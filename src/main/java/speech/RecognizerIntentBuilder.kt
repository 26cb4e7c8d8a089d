/*
 * Builds a speech-recognition Intent from settings fixed at construction and, when run, stores it
 * on the session, logging progress along the way. The language model, partial-results flag and
 * ten-result cap are always set. The calling package, language, offline preference and silence
 * length are added only when the context is present, the tag differs from the default, offline is
 * true, or the silence length is non-null.
 */
package speech

import android.content.Intent
import android.speech.RecognizerIntent
import com.csdcorp.speech_to_text.ListenMode
import java.util.Locale

class RecognizerIntentBuilder(
  val session: SpeechSession,
  val listenMode: ListenMode,
  val partialResults: Boolean,
  val languageTag: String,
  val preferOffline: Boolean,
  val silenceLengthMillis: Int?
) : Runnable {
  override fun run() {
    val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    session.log("In RecognizerIntent apply")
    if (listenMode == ListenMode.search) {
      recognizerIntent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
      )
    } else {
      recognizerIntent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
      )
    }
    session.log("put model")
    session.context?.let {
      recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, it.applicationInfo.packageName)
    }

    session.log("put package")
    recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults)
    session.log("put partial")
    // A tag equal to the default locale's tag adds no language extra, which leaves the recognizer
    // to use its own default.
    if (languageTag != Locale.getDefault().toLanguageTag()) {
      recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
      session.log("put languageTag")
    }
    if (preferOffline) {
      recognizerIntent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, preferOffline)
    }
    recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
    silenceLengthMillis?.let {
      recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, it)
    }

    // The built intent reaches callers only through the session, because run returns nothing.
    session.recognizerIntent = recognizerIntent
  }
}
