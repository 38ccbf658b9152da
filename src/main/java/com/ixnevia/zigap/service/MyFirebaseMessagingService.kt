/*
 * Receives push messages and token changes from Firebase Cloud Messaging. onMessageReceived acts
 * only on messages whose data has a title or body key, preferring the notification part's fields,
 * and passes the text to sendNotification. sendNotification posts a system notification that opens
 * MainActivity with its notifications flag set. onNewToken hands the token to AdTrace, then either
 * keeps it in AppState or sends it through FirebaseRepository on an IO coroutine, depending on the
 * settings cache.
 */
package com.ixnevia.zigap.service

import app.core.AppState
import app.core.AudioAttributesBuilder
import app.core.FirebaseRepository
import app.core.NotificationChannelHelper
import app.core.NotificationCompatBuilder

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint

import io.adtrace.sdk.AdTrace
import io.sentry.android.core.r

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    /**
     * Hilt fills this before the service's callbacks run, and only onNewToken uses it.
     */
    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    private fun sendNotification(title: String, body: String) {
        // CLEAR_TOP brings an existing MainActivity forward and drops the activities above it, so
        // the extra reaches the activity the user returns to.
        val intent = Intent(this, MainActivity::class.java).apply{ addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); putExtra(MainActivity.OPEN_NOTIFICATIONS, true) }

        // Android 12 and above require a mutability flag on every PendingIntent, and immutable is
        // enough because nothing changes this intent later.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On API 26 and above, a notification posted to a channel id that has no matching channel
        // is not shown.
        val channelId = "fcm_default_channel"

        val notificationBuilder = NotificationCompatBuilder(this, channelId)
            .apply {
                notification.icon = R.drawable.zigap_logo
                contentTitle = NotificationCompatBuilder.limitLength(title)
                contentText = NotificationCompatBuilder.limitLength(body)
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
                notification.sound = defaultSound
                notification.audioStreamType = Notification.STREAM_DEFAULT
                notification.audioAttributes =
                    AudioAttributesBuilder.build(
                        AudioAttributesBuilder.setUsage(
                            AudioAttributesBuilder.setContentType(
                                AudioAttributesBuilder.create(),
                                AudioAttributes.CONTENT_TYPE_SONIFICATION,
                            ),
                            AudioAttributes.USAGE_NOTIFICATION,
                        ),
                    )
                contentIntent = pendingIntent
            }

        // Channels exist only from API 26. Creating a channel that already exists leaves its user
        // settings as they are, so repeating this on every message does no harm.
        if(Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper.prepare()
            NotificationChannelHelper.createChannel().let {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(it)
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0,notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A message with neither key is ignored, even if it has a notification part.
        if (remoteMessage.data["title"]!=null || remoteMessage.data["body"]!=null) {
            // getNotification builds the notification part from the raw payload when it is not
            // parsed yet.
            remoteMessage.notification.let {
                // Data of title "Hi" with no body and no notification part gives the title "Hi"
                // and an empty body.
                sendNotification(
                    it?.title ?: remoteMessage.data["title"].orEmpty(),
                    it?.body ?: remoteMessage.data["body"].orEmpty(),
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        r.c("TAG", "onNewToken: $token")
        AdTrace.setPushToken(token, applicationContext)

        // A missing key, or a key mapped to null, keeps the token locally instead of sending it.
        if (AppState.settingsCache["updateUserFireBaseToken"] == null) {
            AppState.firebaseToken = (token)
        } else {
            // A new scope is made on each call and is not tied to the service, so this callback
            // returns without waiting for the update.
            CoroutineScope(Dispatchers.IO).launch {
                firebaseRepository.updateUserFireBaseToken(token)
            }
        }
    }
}
