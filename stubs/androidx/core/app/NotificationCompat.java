// Stand-in for androidx.core's NotificationCompat.Builder (androidx.core is not served here).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context context;
        private final String channelId;

        // Holds the small icon, the flags and the sound.
        public Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            return this;
        }

        // Builds the notification on the channel.
        public Notification build() {
            // Only the icon, title, text, content intent, auto-cancel, sound and time carry over.
            // Other flags or fields set on mNotification are dropped, whereas NotificationCompat
            // copies them into the built notification.
            return new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setSound(mNotification.sound)
                    .setWhen(mNotification.when)
                    .build();
        }
    }
}
