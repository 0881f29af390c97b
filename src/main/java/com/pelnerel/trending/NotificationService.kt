package com.pelnerel.trending

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import com.google.firebase.messaging.FirebaseMessagingService
import pb.p_2
import z.v_2

class NotificationService : FirebaseMessagingService() {

    internal var title: String? = null

    override fun c(remoteMessage: p_2) {
        // The !! throws if the message has no e() payload.
        title = remoteMessage.e()!!.g
        remoteMessage.e()!!

        val message = remoteMessage.e()!!.r
        val intent = Intent(this, LandingActivity::class.java)
        // If LandingActivity is already in the task, the activities above it are cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With FLAG_ONE_SHOT the intent fires only once. FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        val builder = v_2(this, null)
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
