// Stands in for Firebase Cloud Messaging's RemoteMessage, read from the message intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public static final String KEY_TITLE = "gcm.notification.title";
    public static final String KEY_BODY = "gcm.notification.body";

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** The notification payload, or null when the message carries none (only data). */
    public Notification getNotification() {
        if (!data.containsKey(KEY_TITLE) && !data.containsKey(KEY_BODY)) {
            return null;
        }
        return new Notification(data.getString(KEY_TITLE), data.getString(KEY_BODY));
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
