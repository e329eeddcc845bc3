// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging is not served here):
// a pushed message: its data map and its optional notification (title, body, image URL). Made from a data
// map and notification, or from the extras of a delivered intent, where keys starting "gcm." or "google."
// are not data and "gcm.notification.title" / ".body" / ".image" make the notification.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {

    constructor(extras: Bundle) : this(dataOf(extras), notificationOf(extras))

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)

    companion object {
        private const val KEY_TITLE = "gcm.notification.title"
        private const val KEY_BODY = "gcm.notification.body"
        private const val KEY_IMAGE = "gcm.notification.image"

        private fun dataOf(extras: Bundle): Map<String, String> {
            val data = LinkedHashMap<String, String>()
            for (key in extras.keySet()) {
                if (key.startsWith("gcm.") || key.startsWith("google.")) continue
                extras.getString(key)?.let { data[key] = it }
            }
            return data
        }

        private fun notificationOf(extras: Bundle): Notification? {
            if (!extras.containsKey(KEY_TITLE) && !extras.containsKey(KEY_BODY) && !extras.containsKey(KEY_IMAGE)) {
                return null
            }
            return Notification(
                extras.getString(KEY_TITLE),
                extras.getString(KEY_BODY),
                extras.getString(KEY_IMAGE)?.let { Uri.parse(it) }
            )
        }
    }
}
