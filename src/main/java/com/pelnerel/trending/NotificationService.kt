/*
 * Turns incoming Firebase messages that carry a notification payload into a local notification
 * that opens LandingActivity. It stores the title, builds the body and a one-shot pending intent,
 * creates the trending channel and posts the notification under a fixed ID.
 */
package com.pelnerel.trending

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {

    /**
     * Overwritten by every message, and null for data-only ones.
     */
    internal var title: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification payload (data only) shows nothing.
        title = remoteMessage.notification?.title
        remoteMessage.notification ?: return

        // Cannot be null here, because the line above returns when it is.
        val message = remoteMessage.notification!!.body
        val intent = Intent(this, LandingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Pending intents need FLAG_IMMUTABLE or FLAG_MUTABLE from API 31 onward.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(NotificationChannel("trending", "Trending", NotificationManager.IMPORTANCE_DEFAULT))
        val builder = NotificationCompat.Builder(this, "trending")
        builder.mNotification.icon = R.mipmap.notification_icon
        // limitCharSequenceLength shortens very long text before it is set.
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title)
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(message)
        builder.setAutoCancel(true)
        builder.setSound(defaultSoundUri)
        builder.mContentIntent = pendingIntent

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed ID 0 makes each new notification replace the previous one.
        notificationManager.notify(0, builder.build())
    }
}
