package speech

import java.util.Locale

/**
 * Hands the recognizer's on-device languages to the controller's pending locales query, each as
 * "tag:display name".
 */
class LanguageSupportHandler(val controller: SpeechController, val isListening: Boolean) {
  fun handleLanguages(languages: List<String>) {
    val locales = languages.map { "$it:${Locale.forLanguageTag(it).displayName}" }
    controller.answerLocales(locales)
  }
}
