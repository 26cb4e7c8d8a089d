package speech

import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * One listen session: the recognizer intent built for it and whether it is listening.
 */
class SpeechSession(val context: Context?) {
  var recognizerIntent: Intent? = null
  var isListening: Boolean = false

  fun log(message: String) {
    Log.d("SpeechToTextPlugin", message)
  }
}
