package app.embedding

/**
 * The geolocator's foreground notification: its icon (a resource name and type held by a
 * SentryAdapter), title, text, whether it is ongoing, and its colour.
 */
class NotificationOptions(
  @JvmField val icon: Any?,
  @JvmField val title: String?,
  @JvmField val text: String?,
  @JvmField val ongoing: Boolean,
  @JvmField val color: Int?,
)
