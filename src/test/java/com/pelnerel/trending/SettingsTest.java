/*
 * Drives the Settings section of LandingActivity under Robolectric and checks what each card click
 * leaves behind: preference values, restarts, started intents, dialogs and database writes. Every
 * test first calls settings to launch and switch to the section, then finds views through find,
 * which looks only inside that section. A restart is followed by passing the intent that restarted
 * returns back into settings, so the second launch sees the preferences the first one wrote.
 * Feedback checks read the app's in-process database through feedbacks and compare its keys before
 * and after to find the entry just written.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import appcore.AppInstance;
import billing.PurchaseManager;
import com.android.billingclient.api.Purchase;
import database.DatabaseComponent;
import dbutil.UrlParser;
import repo.NodePath;
import repo.Repo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings section: dark mode, remove ads, rate, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Every test launches against the feed data in this directory, so this setup must run
        // before any activity is built.
        AppHarness.startFeeds(new File("stubs/feeds/data"));
    }

    @After
    public void tearDown() {
        // Resets the process-wide AppCompat default night mode, which the dark-mode restart
        // changes, so later tests do not start dark.
        AppCompatDelegate.setDefaultNightMode(1);
    }

    /** Launches the app and opens Settings from the bottom navigation. */
    private static Activity settings(Intent launch) {
        Activity activity = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        activity.findViewById(R.id.navigation_settings).performClick();
        // Runs the main-looper work queued by the navigation click, so the section is attached
        // before find looks inside it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A view of the Settings section (the Trending list has its own card_view rows). */
    private static View find(Activity activity, int id) {
        // The third child of the fragment container holds Settings; searching only below it keeps
        // ids that also appear in the Trending rows from matching there first.
        return ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(2).findViewById(id);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE);
    }

    /** The app was restarted: the caller finished and the launcher intent was started. */
    private static Intent restarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // Only components are compared, so extras or flags on the restart intent do not matter;
        // the returned intent is what the next settings call launches with.
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(), next.getComponent());
        return next;
    }

    @Test
    public void darkModeIsSavedAndTheRestartedAppIsDark() {
        Activity activity = settings(null);
        assertFalse(((Switch) find(activity, R.id.darkMode_switch)).isChecked());
        assertEquals(0xFFFFFFFF, activity.getColor(R.color.trending_white));
        find(activity, R.id.card_view4).performClick();
        // The card click, not the switch itself, toggles dark mode here; the default false makes
        // this pass only when true was really stored.
        assertTrue(prefs(activity).getBoolean("isDarkModeOn", false));

        Activity dark = settings(restarted(activity));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The same color resource resolves to a different value once the configuration is night,
        // which shows the night resources were picked up after the restart.
        assertEquals(0xFF303030, dark.getColor(R.color.trending_white));
        assertTrue(((Switch) find(dark, R.id.darkMode_switch)).isChecked());
    }

    @Test
    public void removeAdsNeedsAnAcknowledgedPurchase() throws Exception {
        Activity activity = settings(null);
        View removeAds = find(activity, R.id.card_view);
        // Ads start on: with a default of false, this holds only if SHOW_ADS is stored as true.
        assertTrue(prefs(activity).getBoolean("SHOW_ADS", false));

        // The store answers unpaid: nothing is bought, ads stay, no restart.
        removeAds.performClick();
        assertTrue(prefs(activity).getBoolean("SHOW_ADS", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A pending purchase is not acknowledged yet.
        PurchaseManager.setNextPurchase(new Purchase("{\"purchaseToken\":\"t-pending\",\"purchaseState\":4,\"acknowledged\":false}", ""));
        removeAds.performClick();
        assertTrue(prefs(activity).getBoolean("SHOW_ADS", false));
        // Purchases are kept as JSON in the billing_purchases preferences, keyed by purchase
        // token; the pending one is stored but still unacknowledged, and SHOW_ADS stays true.
        assertFalse(new JSONObject(activity.getSharedPreferences("billing_purchases", 0).getString("t-pending", null)).getBoolean("acknowledged"));

        // A completed purchase is acknowledged, ads go, and the restarted app keeps them off.
        PurchaseManager.setNextPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"remove_ads\",\"purchaseToken\":\"t-paid\",\"acknowledged\":false}", ""));
        removeAds.performClick();
        assertTrue(new JSONObject(activity.getSharedPreferences("billing_purchases", 0).getString("t-paid", null)).getBoolean("acknowledged"));
        // The default true makes this fail unless SHOW_ADS was actually written as false, not
        // merely left missing.
        assertFalse(prefs(activity).getBoolean("SHOW_ADS", true));
        settings(restarted(activity));
        // The restarted activity uses the same preferences file, so reading through the first
        // activity still sees the value after the second launch.
        assertFalse(prefs(activity).getBoolean("SHOW_ADS", true));
    }

    @Test
    public void rateOpensTheStorePage() {
        Activity activity = settings(null);
        find(activity, R.id.card_view2).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pelnerel.trending", rate.getDataString());
    }

    private static Map<String, Object> feedbacks() {
        // Reads the whole database root from the repo kept for the realtime database URL built
        // from the project id, and returns a shallow copy of its top-level map; an empty database
        // gives an empty map.
        AppInstance app = AppInstance.getInstance();
        Repo repo = ((DatabaseComponent) app.components.get(DatabaseComponent.class))
                .get(UrlParser.parse("https://" + app.options.projectId + "-default-rtdb.firebaseio.com").repoInfo).getReference().repo;
        Object root = repo.getValue(new NodePath(""));
        return root == null ? new HashMap<>() : new HashMap<>((Map<String, Object>) root);
    }

    /** Sends the feedback dialog and returns the entry written under its new id. */
    private static Map<String, Object> sendFeedback(Activity activity, String text, String name) throws Exception {
        // Keys are taken before sending because feedback ids are not known in advance; the new
        // entry is found by set difference afterwards.
        Set<String> before = new HashSet<>(feedbacks().keySet());
        find(activity, R.id.card_view3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Give feedback", shadowOf(dialog).getTitle().toString());
        ((EditText) dialog.findViewById(R.id.feedbackInput)).setText(text);
        ((EditText) dialog.findViewById(R.id.feedbackNameInput)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Feedback sent successfully ! Thanks.", ShadowToast.getTextOfLatestToast());
        // Waits until exactly one more top-level key exists, so the difference below holds a
        // single id.
        AppHarness.settle(() -> feedbacks().size() == before.size() + 1);
        Set<String> added = new HashSet<>(feedbacks().keySet());
        added.removeAll(before);
        String id = added.iterator().next();
        Map<String, Object> entry = (Map<String, Object>) feedbacks().get(id);
        // Each entry stores its own key as feedbackId.
        assertEquals(id, entry.get("feedbackId"));
        return entry;
    }

    @Test
    public void feedbackIsWrittenToTheDatabase() throws Exception {
        Activity activity = settings(null);
        Map<String, Object> entry = sendFeedback(activity, "Great app", "Ana");
        assertEquals("Great app", entry.get("feedback"));
        assertEquals("Ana", entry.get("feedbackName"));

        // Nothing typed: the code sends it anyway, as empty texts.
        entry = sendFeedback(activity, "", "");
        // Comparing with "" fails if a field is missing, so this also checks that both keys are
        // written for empty input.
        assertEquals("", entry.get("feedback"));
        assertEquals("", entry.get("feedbackName"));
    }
}
