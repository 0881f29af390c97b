/*
 * Sends NotificationService the messaging-event intent that the Firebase library uses to deliver a
 * push, then reads what reached the NotificationManager shadow. A message with a title and body is
 * posted on the "trending" channel, which must exist. That notification cancels itself when
 * tapped, and its content intent starts LandingActivity with CLEAR_TOP, which opens on the
 * Trending section. A message carrying only data extras posts nothing.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message shown by NotificationService, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @Before
    public void setUp() throws Exception {
        // The tapped notification launches LandingActivity, which loads the feeds, so FeedServer
        // must be serving the edited copy.
        LandingActivityTest.feeds("t1-landing-feeds");
    }

    @Test
    public void messageIsPostedOnItsChannelAndTapOpensTheApp() throws Exception {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra(RemoteMessage.KEY_TITLE, "Eclipse today")
                .putExtra(RemoteMessage.KEY_BODY, "Solar eclipse is trending in Argentina");
        // create followed by startCommand with flags 0 and start id 1 hands the intent to the
        // service as a delivered message.
        Robolectric.buildService(NotificationService.class, message).create().startCommand(0, 1);

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0 with no tag, so the service must post under that
        // id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("trending", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("trending"));
        assertEquals("Eclipse today", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Solar eclipse is trending in Argentina", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Robolectric records sending the content PendingIntent as a started activity instead of
        // launching one.
        notification.contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity landing = Robolectric.buildActivity(LandingActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, LandingActivityTest.section(landing, 0).getVisibility());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Only a data extra is set, none of the title or body keys, so there is nothing to show.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("topic", "AR");
        Robolectric.buildService(NotificationService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
