/*
 * Receives the result of a recognition-support check. On success it passes the on-device language
 * list and the session's current listening state to a language handler. On either outcome it
 * destroys whatever recognizer the shared reference holds.
 */
package speech

import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.SpeechRecognizer
import kotlin.jvm.internal.Ref

class SupportCheckCallback(
  val controller: SpeechController,
  val session: SpeechSession,
  val recognizerRef: Ref.ObjectRef<SpeechRecognizer?>
) : RecognitionSupportCallback {
  override fun onSupportResult(recognitionSupport: RecognitionSupport) {
    val isListening = session.isListening
    LanguageSupportHandler(controller, isListening)
      .handleLanguages(recognitionSupport.supportedOnDeviceLanguages)
    recognizerRef.element?.destroy()
  }

  override fun onError(error: Int) {
    session.log("error from checkRecognitionSupport: $error")
    recognizerRef.element?.destroy()
  }
}
