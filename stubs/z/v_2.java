// Stand-in for androidx.core's NotificationCompat.Builder under its obfuscated name z.v_2 (androidx.core is not served here).
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class v_2 {

    private final Context context;
    private final String channelId;

    // Holds the small icon, the flags and the sound.
    public Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public v_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    // Trims to 5120 characters.
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    // Auto-cancel.
    public v_2 c(boolean autoCancel) {
        if (autoCancel) {
            s.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    // Sound.
    public v_2 e(Uri sound) {
        s.sound = sound;
        return this;
    }

    // Builds the notification on the channel.
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(s.sound)
                .setWhen(s.when)
                .build();
    }
}
