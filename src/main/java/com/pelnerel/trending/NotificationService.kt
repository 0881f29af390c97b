package com.pelnerel.trending

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import z.v_2

class NotificationService : FirebaseMessagingService() {

    internal var title: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification payload (data only) shows nothing.
        title = remoteMessage.notification?.title
        remoteMessage.notification ?: return

        val message = remoteMessage.notification!!.body
        val intent = Intent(this, LandingActivity::class.java)
        // If LandingActivity is already in the task, the activities above it are cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With FLAG_ONE_SHOT the intent fires only once. FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(NotificationChannel("trending", "Trending", NotificationManager.IMPORTANCE_DEFAULT))
        val builder = v_2(this, "trending")
        builder.s.icon = R.mipmap.notification_icon
        builder.e = v_2.b(title)
        builder.f = v_2.b(message)
        builder.c(true)
        builder.e(defaultSoundUri)
        builder.g = pendingIntent

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed ID 0 makes each message replace the previous notification.
        notificationManager.notify(0, builder.a())
    }
}
