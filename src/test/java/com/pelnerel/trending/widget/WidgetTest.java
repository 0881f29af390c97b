/*
 * Drives the home-screen widget under Robolectric against feeds that FeedServer serves from a
 * folder prepared in setUp. addWidget creates a widget instance through the shadow
 * AppWidgetManager and runs the configure activity the package declares. host then binds
 * WidgetService's list factory and waits for rows, after which the tests read the rows, click
 * refresh or click the widget root. The Host shadow and the test share static fields, so a
 * data-changed notice for the hosted list reaches the factory that host bound last. settle
 * alternates idling the main looper with short sleeps, so queued main-thread work and work on
 * other threads can both finish.
 */
package com.pelnerel.trending.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.pelnerel.trending.AppHarness;
import com.pelnerel.trending.LandingActivity;
import com.pelnerel.trending.R;

import feeds.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: configure, the trends list from the Google feed, refresh, open the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Host.class)
public class WidgetTest {

    /** The home screen: a data-changed notice for the hosted list makes its factory reload, as the launcher does. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        /**
         * The factory bound by host and its widget id, shared with the test through static fields;
         * setUp clears list so a factory from an earlier test is never reloaded.
         */
        static RemoteViewsService.RemoteViewsFactory list;
        static int listWidget;

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int id, int viewId) {
            // Passes the single id to the array form, so both overloads go through the same
            // filter.
            notifyAppWidgetViewDataChanged(new int[] {id}, viewId);
        }

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            for (int id : ids) {
                // Notices for other widgets or other views are dropped, and while list is null,
                // before host runs, every notice is ignored.
                if (list != null && id == listWidget && viewId == R.id.listViewWidget) {
                    // Reloading here is what lets the refresh test see the rewritten feed without
                    // rebinding the factory.
                    list.onDataSetChanged();
                }
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Google feed file in the served folder; the refresh test rewrites it to change what a
     * reload returns.
     */
    private File google;

    @Before
    public void setUp() throws Exception {
        File dir = AppHarness.copyFeeds("t4-widget-feeds");
        google = new File(dir, "google.json");
        FeedServer.start(dir);
        // Host's fields are static, so without this the previous test's factory would still
        // receive notices.
        Host.list = null;
    }

    /** The home screen adds the widget, then runs the configure screen its provider names. */
    private int addWidget() {
        // Binds a new TrendingAppWidget instance with its layout and returns the new widget id.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(TrendingAppWidget.class, R.layout.trending_app_widget);
        // Looks up activities in the app's own package that handle ACTION_APPWIDGET_CONFIGURE and
        // starts the first one with the widget id; if none is declared, get(0) throws and the test
        // fails.
        List<ResolveInfo> configure = app.getPackageManager()
                .queryIntentActivities(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName()), 0);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, configure.get(0).activityInfo.name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity activity = Robolectric.buildActivity(WidgetActivity.class, intent).setup().get();
        // A configure screen has to finish with RESULT_OK and return the same widget id, otherwise
        // the launcher drops the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        return id;
    }

    /** The home screen binds the list's service and waits for rows. */
    private RemoteViewsService.RemoteViewsFactory host(int id) throws Exception {
        // One intent both starts the service and asks it for a factory, so the factory receives
        // the widget id.
        Intent intent = new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Host.list = Robolectric.buildService(WidgetService.class, intent).create().get().onGetViewFactory(intent);
        // Registering the id makes refresh notices for this widget reach the factory.
        Host.listWidget = id;
        // onCreate is called directly, the way a launcher would call it after getting the factory;
        // if getCount stays 0 for 15 seconds, settle fails.
        Host.list.onCreate();
        settle(() -> Host.list.getCount() > 0);
        return Host.list;
    }

    private List<String> rows(RemoteViewsService.RemoteViewsFactory factory) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Each row is applied with no parent and read as a TextView, so a row layout whose
            // root is not a TextView fails with ClassCastException.
            rows.add(((TextView) factory.getViewAt(i).apply(app, null)).getText().toString());
        }
        return rows;
    }

    private static void settle(java.util.function.BooleanSupplier until) throws InterruptedException {
        // Polls every 20 ms for up to 15 s. Idling runs the queued main-looper work, and the sleep
        // gives other threads time to deliver.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("The widget did not settle");
    }

    @Test
    public void configuredWidgetListsTrendsOfSavedCountry() throws Exception {
        RemoteViewsService.RemoteViewsFactory factory = host(addWidget());
        // The rows follow the feed's order for the saved country, and the four rows take yellow,
        // blue, red and black in turn.
        assertEquals(Arrays.asList("Copa de la Liga", "Feriado 1 de mayo", "Eclipse solar", "Dólar hoy"), rows(factory));
        int[] colours = {R.color.trending_yellow, R.color.trending_blue, R.color.trending_red, R.color.trending_black};
        for (int i = 0; i < colours.length; i++) {
            TextView row = (TextView) factory.getViewAt(i).apply(app, null);
            assertEquals(app.getColor(colours[i]), row.getCurrentTextColor());
        }

        // Another saved country lists its own trends.
        app.getSharedPreferences("TRENDING_PREFS", 0).edit().putString("SELECTED_GOOGLE_COUNTRY", "United States").commit();
        // A second widget added after the preference changes lists the United States feed's two
        // trends.
        assertEquals(Arrays.asList("Solar eclipse", "NBA playoffs"), rows(host(addWidget())));
    }

    @Test
    public void refreshButtonReloadsTheRows() throws Exception {
        int id = addWidget();
        RemoteViewsService.RemoteViewsFactory factory = host(id);
        // Renames the first Google trend in the served file, so only a reload can show "Final de
        // copa".
        String records = new String(Files.readAllBytes(google.toPath()), "UTF-8");
        Files.write(google.toPath(), records.replace("Copa de la Liga", "Final de copa").getBytes("UTF-8"));

        // Runs two seconds' worth of scheduled main-looper work before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Clicks refresh in the view the shadow inflates from the widget's RemoteViews; the
        // resulting notice reaches Host, which reloads the factory.
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.refresh_btn).performClick();
        // Waits for the new first title. The count stays 4 because the edit renamed a trend and
        // added none.
        settle(() -> factory.getCount() > 0 && rows(factory).get(0).equals("Final de copa"));
        assertEquals(4, factory.getCount());
    }

    @Test
    public void tapOnWidgetOpensTheApp() throws Exception {
        int id = addWidget();
        host(id);
        // Clicking the widget root has to start LandingActivity.
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.mainWidget_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());
        // Compared with equality, so any flag other than NEW_TASK and CLEAR_TOP fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        // Starting the activity from this exact intent checks that LandingActivity can launch from
        // the widget.
        Robolectric.buildActivity(LandingActivity.class, started).setup();
    }
}
