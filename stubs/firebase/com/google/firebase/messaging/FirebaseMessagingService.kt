// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging is not served
// here): an Android Service that turns a started intent into onMessageReceived (action
// com.google.firebase.MESSAGING_EVENT, message in the extras) or onNewToken (action
// com.google.firebase.messaging.NEW_TOKEN, extra "token").
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent?.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent?.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
