/*
 * Posts a built notification under a tag and id through the system service.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/**
 * Posts notifications through the system's NotificationManager.
 */
class NotificationSender(val context: Context) {
  fun show(tag: String?, id: Int, notification: Notification) {
    // Posting again with the same tag and id replaces the shown notification.
    context.getSystemService(NotificationManager::class.java)!!.notify(tag, id, notification)
  }
}
