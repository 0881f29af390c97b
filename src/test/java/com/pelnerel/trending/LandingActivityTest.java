/*
 * Robolectric tests of LandingActivity: what a launch shows, how the bottom navigation switches
 * sections, and which country topic is subscribed from the last known location, with or without
 * the location permission. Before each test, the Wiki feed in a fresh copy of the records gets the
 * same most-read day under yesterday's, today's and tomorrow's keys. FeedServer then restarts on
 * that copy and the recorded topics are emptied. The Geocoder shadow answers "AR" for a box around
 * Argentina and nothing elsewhere, so the chosen coordinates decide the topic.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch, the three sections, and the location topic with its permission dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LandingActivityTest.PlacesGeocoder.class)
public class LandingActivityTest {

    /** Stands in for the platform geocoding backend: Argentina's box is "AR", anywhere else no address. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Reporting a geocoder as present lets code that checks Geocoder.isPresent go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The bounds are exclusive: -34.6, -58.4 lies inside and gives "AR", while 0, -30 lies
            // outside and gives an empty list. maxResults is ignored.
            if (latitude < -21 && latitude > -56 && longitude < -53 && longitude > -74) {
                Address address = new Address(Locale.US);
                address.setCountryCode("AR");
                return Collections.singletonList(address);
            }
            return Collections.emptyList();
        }
    }

    /** Copies the stand-in records to target/name, with a most-read Wiki feed for yesterday, today and tomorrow. */
    static File feeds(String name) throws Exception {
        File dir = AppHarness.copyFeeds(name);
        JSONObject featured = new JSONObject(new String(Files.readAllBytes(new File(dir, "wiki.json").toPath()), "UTF-8"))
                .getJSONObject("featured");
        // The one day shipped in the records; getJSONObject throws if it is missing.
        JSONObject day = featured.getJSONObject("2024/05/01");
        // i runs -1, 0, 1, so whichever of the three dates the app asks for, the same day's entry
        // answers.
        for (int i = -1; i <= 1; i++) {
            // A fresh Calendar each round, so the offsets don't add up across rounds.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, i);
            // Locale.US keeps the digits ASCII whatever the default locale is.
            featured.put(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.getTime()), day);
        }
        // Only the featured object is written back, so any other top-level key of wiki.json is
        // dropped.
        Files.write(new File(dir, "wiki.json").toPath(), new JSONObject().put("featured", featured).toString().getBytes("UTF-8"));
        AppHarness.startFeeds(dir);
        return dir;
    }

    @Before
    public void setUp() throws Exception {
        feeds("t1-landing-feeds");
        // Emptied so that each test's topic assertions see only the subscriptions it caused.
        FirebaseMessaging.getInstance().topics.clear();
    }

    /** The Trending, Media and Settings sections, in the order the activity adds them. */
    static View section(Activity activity, int index) {
        // Indexes 0, 1 and 2 hold Trending, Media and Settings; getChildAt gives null past the
        // last child.
        return ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(index);
    }

    /** Whether a shown row under root holds the text. */
    static boolean shows(View root, String text) {
        // A row matches when the exact text is one of its shown texts; rows come only from the
        // first list under root.
        return AppHarness.rows(root).stream().anyMatch(row -> AppHarness.texts(row).contains(text));
    }

    @Test
    public void launchShowsToolbarNavigationAndTrendingSection() throws Exception {
        Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View trending = section(activity, 0);
        assertEquals("Trending", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(Arrays.asList("Trending", "Media", "Settings"), AppHarness.texts(activity.findViewById(R.id.nav_view)));
        assertEquals(View.VISIBLE, trending.getVisibility());
        // Only the Trending section is visible at launch; the other two are present but GONE.
        assertEquals(View.GONE, section(activity, 1).getVisibility());
        assertEquals(View.GONE, section(activity, 2).getVisibility());
        assertEquals(Arrays.asList("Google", "Wiki"), AppHarness.texts(trending.findViewById(R.id.tabs)));
        assertEquals("Argentina", ((TextView) trending.findViewById(R.id.country_tv)).getText().toString());
        // Rows arrive from FeedServer on another thread, so this waits rather than asserting at
        // once.
        AppHarness.settle(() -> shows(trending, "Copa de la Liga"));

        // The install id is written once; a later launch keeps it.
        SharedPreferences prefs = activity.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE);
        String id = prefs.getString("UNIQUE_ID", null);
        assertEquals(36, id.length());
        // A second activity in the same application reads the same preferences file and must leave
        // the id as written.
        Robolectric.buildActivity(LandingActivity.class).setup();
        assertEquals(id, prefs.getString("UNIQUE_ID", null));
    }

    @Test
    public void bottomNavigationSwitchesSections() throws Exception {
        Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View media = section(activity, 1);
        activity.findViewById(R.id.navigation_media).performClick();
        assertEquals(View.GONE, section(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(Arrays.asList("Youtube", "Reddit"), AppHarness.texts(media.findViewById(R.id.tabs)));
        assertEquals("Worldwide", ((TextView) media.findViewById(R.id.country_tv)).getText().toString());
        AppHarness.settle(() -> shows(media, "Total solar eclipse live"));

        activity.findViewById(R.id.navigation_settings).performClick();
        assertEquals(View.GONE, media.getVisibility());
        // containsAll is used, so neither the order of the Settings texts nor any extra texts are
        // checked.
        assertTrue(AppHarness.texts(section(activity, 2)).containsAll(Arrays.asList("Remove ads", "Rate app", "Dark mode")));

        activity.findViewById(R.id.navigation_trending).performClick();
        assertEquals(View.VISIBLE, section(activity, 0).getVisibility());
        assertEquals(View.GONE, section(activity, 2).getVisibility());
    }

    static void lastKnownLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Setting the network provider again replaces the previous location, so a test can move
        // the device between launches.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Waits for the worker that reads the location and subscribes its topic. */
    static void awaitLocationTopic() throws InterruptedException {
        // The worker is found by its name; if it has already finished, or never started, nothing
        // is joined.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("location-topic")) {
                // join returns after 10 seconds even if the thread is still running; the
                // assertions that follow then catch a missing topic.
                thread.join(10000);
            }
        }
    }

    @Test
    public void grantedLocationSubscribesToItsCountryTopic() throws InterruptedException {
        // With the permission granted, the test expects no dialog, which it checks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        lastKnownLocation(-34.6, -58.4);
        Robolectric.buildActivity(LandingActivity.class).setup();
        // Runs what the launch posted to the main looper before the worker is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        awaitLocationTopic();
        assertEquals(Collections.singletonList("AR"), FirebaseMessaging.getInstance().topics);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A place the geocoder finds no country for subscribes to nothing.
        lastKnownLocation(0, -30);
        Robolectric.buildActivity(LandingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        awaitLocationTopic();
        // The list is still exactly "AR", so the second launch added nothing.
        assertEquals(Collections.singletonList("AR"), FirebaseMessaging.getInstance().topics);
    }

    @Test
    public void withoutPermissionTheDialogAsksForCoarseLocation() {
        // No permission is granted in this test, so the launch must ask for it first.
        lastKnownLocation(-34.6, -58.4);
        Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access location", shadowOf(dialog).getTitle().toString());
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());

        // Accepting the dialog must request coarse location with request code 100 and close the
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(request.requestedPermissions));
        assertFalse(dialog.isShowing());
    }
}
