/*
 * Shows a notification for incoming push messages that carry a game id in their data payload and
 * also have a notification block. Such a message first runs the refresh-games task. When that task
 * emits, an intent is built that opens that game's detail screen, and the notification is posted.
 * If the notification has an image URL, Coil loads the image on an IO coroutine and the load
 * callback posts the notification, with the picture on success and without it on error. Every post
 * uses one fixed notification id.
 */
package com.peldatix.android.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.peldatix.android.R
import com.peldatix.android.RefreshGamesTask
import com.peldatix.android.UGZConfig
import com.peldatix.android.ui.activity.GameDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UGZFirebaseMessaging : FirebaseMessagingService() {

    companion object {

        private val LOG: TaggedLogger = Logger.tag("UGZ_FCM")

        /**
         * Data-payload key whose value is the game id passed to GameDetailActivity.
         */
        const val KEY_GAME_DETAILS_ID = "game_details"
    }

    /**
     * Holds the refresh-task subscription; it is disposed before each new one is added.
     */
    private val disposable = ReusableCompositeDisposable()

    /**
     * The token is only logged here.
     */
    override fun onNewToken(token: String) {
        LOG.d("Refreshed token: %s", token)
    }

    /**
     * Posts the notification now when there is no image URL; otherwise the post is left to the
     * image request's callbacks.
     */
    private fun createNotification(gameDetailsIntent: Intent, message: RemoteMessage.Notification) {

        var bitmap: Bitmap? = null

        message.imageUrl?.let { url ->

            val request = ImageRequest.Builder(this)
                .data(url)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) = Unit
                    override fun onSuccess(result: Drawable) {
                        // The drawable is cast to BitmapDrawable to get the bitmap used as the big
                        // picture.
                        bitmap = (result as BitmapDrawable).bitmap
                        createNotification(gameDetailsIntent, message, bitmap)
                    }

                    // A failed load still posts the notification, just without a picture.
                    override fun onError(error: Drawable?) = createNotification(gameDetailsIntent, message, null)
                })
                .build()

            // execute is a suspend call, so it runs in a new coroutine on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                val imageLoader = Coil.imageLoader(this@UGZFirebaseMessaging)
                imageLoader.execute(request)
            }
        }  ?: createNotification(gameDetailsIntent, message, bitmap)
    }

    private fun createNotification(gameDetailsIntent: Intent, message: RemoteMessage.Notification, bitmap: Bitmap?) {
        // Posts on the "ugz:content_updates" channel.
        val builder =  NotificationCompat.Builder(this, "ugz:content_updates")
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setTicker(message.body)
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setOngoing(false)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setContentIntent(PendingIntent.getActivity(this, 0, gameDetailsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        // The big-picture style is added only when an image was loaded.
        if(bitmap != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }

        // The fixed id means a new post replaces the previous one.
        NotificationManagerCompat  .from(this)
            .notify(UGZConfig.ID_NOTIFICATION_NEW_GAMES, builder.build())
    }

    /**
     * Shows nothing unless the data is non-empty, a notification block exists and the game id key
     * is present.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            LOG.d("Message data payload: " + remoteMessage.data)
            remoteMessage.notification?.let { message ->
                if (remoteMessage.data[KEY_GAME_DETAILS_ID] != null) {
                    // Refresh the games first, then post the notification.
                    val gameDetailsId = remoteMessage.data[KEY_GAME_DETAILS_ID]

                    // Drops any earlier pending refresh, so its notification is not posted.
                    disposable.dispose()

                    // Observed on the main thread; each emission builds the intent and posts the
                    // notification.
                    getKoinScope()
                        .get<RefreshGamesTask> { parametersOf(false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val intent = GameDetailActivity
                                .intentForGameWithId(this,
                                    gameDetailsId!!, "Push Notification")

                            createNotification(intent, message)
                    }
                        .addTo(disposable)
                }
            }
        }
    }
}
