package handlers

/**
 * One settings message sent to Dart, numbered by its generation.
 */
class SettingsConfiguration(val generation: Int, val settings: Map<String, Any?>)
