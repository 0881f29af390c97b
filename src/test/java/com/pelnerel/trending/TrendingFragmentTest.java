/*
 * Checks the Trending section's Google and Wiki tabs, its refresh button and the Google country
 * picker, using feed files that tests may rewrite partway through. setUp gets the data directory
 * from LandingActivityTest.feeds, launch builds LandingActivity and waits for a known Google
 * trend, and replace edits a feed file in place before a refresh so the reload can be seen.
 * choices reads the latest list dialog's items and is reused by the Media test.
 */
package com.pelnerel.trending;

import static com.pelnerel.trending.LandingActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.trending.handlers.PriorityComparator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Trending section: Google/Wiki tabs with the country label, refresh, and the Google country picker. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    private File data;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can rewrite google.json and wiki.json inside it.
        data = LandingActivityTest.feeds("t1-trending-feeds");
    }

    private View launch() throws Exception {
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View trending = LandingActivityTest.section(activity, 0);
        // Waiting for a known first-page trend ensures the Google list has loaded before any tab
        // or button is clicked.
        AppHarness.settle(() -> shows(trending, "Copa de la Liga"));
        return trending;
    }

    static void replace(File file, String from, String to) throws Exception {
        // Reads the whole file as UTF-8, replaces every occurrence of from, and writes it back; if
        // from is absent, the file is rewritten unchanged.
        Files.write(file.toPath(), new String(Files.readAllBytes(file.toPath()), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }

    /** The choices of the list dialog shown last. */
    static List<String> choices() {
        ListAdapter adapter = (ListAdapter) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter();
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are cast to String, so this only works for dialogs whose adapter holds
            // strings.
            choices.add((String) adapter.getItem(i));
        }
        return choices;
    }

    @Test
    public void pickerOrderPutsAPriorityNameFirstAndKeepsTheComparatorContract() {
        PriorityComparator order = new PriorityComparator(new TrendingFragment());
        // Worldwide sorts ahead of a name it would follow alphabetically; the last check demands
        // opposite signs when the arguments are swapped.
        assertEquals(-1, order.compare("Worldwide", "Argentina"));
        assertEquals(0, order.compare("Worldwide", "Worldwide"));
        assertEquals(-Integer.signum(order.compare("Top", "Worldwide")), Integer.signum(order.compare("Worldwide", "Top")));
    }

    @Test
    public void tabsShowTheGoogleCountryAndHideItOnWiki() throws Exception {
        View trending = launch();
        TextView label = trending.findViewById(R.id.country_tv);
        ViewGroup tabs = trending.findViewById(R.id.tabs);
        tabs.getChildAt(1).performClick();
        // Child 1 is the Wiki tab; the country label applies to Google only and is hidden there.
        assertEquals(View.GONE, label.getVisibility());
        AppHarness.settle(() -> shows(trending, "Solar eclipse"));

        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Argentina", label.getText().toString());
        assertFalse(shows(trending, "Solar eclipse"));
    }

    @Test
    public void refreshReloadsBothPages() throws Exception {
        View trending = launch();
        // The quotes are included so only the exact title value changes; the refresh must fetch
        // the file again for the new title to appear.
        replace(new File(data, "google.json"), "\"Copa de la Liga\"", "\"Copa Argentina\"");
        trending.findViewById(R.id.refresh_btn).performClick();
        AppHarness.settle(() -> shows(trending, "Copa Argentina"));

        ((ViewGroup) trending.findViewById(R.id.tabs)).getChildAt(1).performClick();
        AppHarness.settle(() -> shows(trending, "Solar eclipse"));
        replace(new File(data, "wiki.json"), "\"Solar eclipse\"", "\"Total eclipse\"");
        trending.findViewById(R.id.refresh_btn).performClick();
        AppHarness.settle(() -> shows(trending, "Total eclipse"));
        // Refreshing on Wiki keeps the country label hidden.
        assertEquals(View.GONE, trending.findViewById(R.id.country_tv).getVisibility());
    }

    @Test
    public void countryPickerSavesTheChoiceAndReloadsGoogle() throws Exception {
        View trending = launch();
        TextView label = trending.findViewById(R.id.country_tv);
        label.performClick();
        List<String> choices = choices();
        List<String> sorted = new ArrayList<>(choices);
        // sort(null) uses natural String order, so the dialog must list the Google countries
        // alphabetically, with no name moved to the front.
        sorted.sort(null);
        assertEquals(sorted, choices);
        assertEquals("Argentina", choices.get(0));

        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choices.indexOf("United States"));
        // The choice is saved under SELECTED_GOOGLE_COUNTRY in TRENDING_PREFS and shown in the
        // label, and it triggers a Google reload, after which the old country's trend is gone.
        assertEquals("United States", activity.getSharedPreferences("TRENDING_PREFS", 0).getString("SELECTED_GOOGLE_COUNTRY", null));
        assertEquals("United States", label.getText().toString());
        AppHarness.settle(() -> shows(trending, "NBA playoffs"));
        assertFalse(shows(trending, "Copa de la Liga"));
    }
}
