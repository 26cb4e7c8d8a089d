/*
 * Collects a notification's fields in mutable properties and turns them into a framework
 * Notification on build; only the icon is taken from the held notification object.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

/**
 * A notification under construction on a channel: title, text, icon (on [notification]), content
 * intent, priority, flags and colour, built by the framework's Notification.Builder.
 */
class NotificationBuilder(val context: Context, val channelId: String) {
  var priority = 0
  var title: CharSequence? = null
  var text: CharSequence? = null
  val notification = Notification()
  var contentIntent: PendingIntent? = null
  var color = 0
  var flags = 0

  fun setFlag(mask: Int, value: Boolean) {
    // Sets or clears the mask's bits; e.g. flags 0b101 with mask 0b100 and false gives 0b001.
    flags = if (value) flags or mask else flags and mask.inv()
  }

  @Suppress("DEPRECATION")
  fun build(): Notification {
    val built = Notification.Builder(context, channelId)
      .setPriority(priority)
      .setContentTitle(title)
      .setContentText(text)
      .setSmallIcon(notification.icon)
      .setContentIntent(contentIntent)
      .setColor(color)
      .build()
    // ORs the collected flags onto those the framework builder set, so none of its own are
    // dropped.
    built.flags = built.flags or flags
    return built
  }

  companion object {
    const val MAX_LENGTH = 5 * 1024

    /**
     * Cuts text longer than MAX_LENGTH (5120 chars) to its first 5120; null and shorter text come
     * back unchanged.
     */
    @JvmStatic
    fun limitLength(text: CharSequence?): CharSequence? =
      if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
  }
}
