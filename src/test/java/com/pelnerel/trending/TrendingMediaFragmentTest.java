/*
 * Checks the Media section's YouTube and Reddit tabs, the refresh button and the picker behind the
 * shared label, which lists regions on one tab and categories on the other. launch switches to the
 * Media navigation item and waits for a known first video, and the feed directory from setUp is
 * rewritten before a refresh. It reuses choices and replace from TrendingFragmentTest.
 */
package com.pelnerel.trending;

import static com.pelnerel.trending.LandingActivityTest.shows;
import static com.pelnerel.trending.TrendingFragmentTest.choices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Media section: Youtube/Reddit tabs with the label, refresh, and the region/category picker. */
@RunWith(RobolectricTestRunner.class)
public class TrendingMediaFragmentTest {
    private File data;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        data = LandingActivityTest.feeds("t1-media-feeds");
    }

    private View launch() throws Exception {
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.findViewById(R.id.navigation_media).performClick();
        // Section index 1 is Media, which exists only after the navigation click above.
        View media = LandingActivityTest.section(activity, 1);
        AppHarness.settle(() -> shows(media, "Top 10 goals of the week"));
        return media;
    }

    @Test
    public void tabsShowTheRegionAndTheRedditCategory() throws Exception {
        View media = launch();
        TextView label = media.findViewById(R.id.country_tv);
        ViewGroup tabs = media.findViewById(R.id.tabs);
        tabs.getChildAt(1).performClick();
        // On the Reddit tab the same label shows the saved category instead of a region.
        assertEquals("Top", label.getText().toString());
        AppHarness.settle(() -> shows(media, "Eclipse timelapse"));

        tabs.getChildAt(0).performClick();
        assertEquals("Worldwide", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void refreshReloadsTheVideos() throws Exception {
        View media = launch();
        // Only part of the title is replaced, so the full title on screen becomes the new one.
        TrendingFragmentTest.replace(new File(data, "youtube.json"), "Top 10 goals", "Top 10 saves");
        media.findViewById(R.id.refresh_btn).performClick();
        AppHarness.settle(() -> shows(media, "Top 10 saves of the week"));
    }

    @Test
    public void pickerSavesTheYoutubeRegionAndTheRedditCategory() throws Exception {
        View media = launch();
        SharedPreferences prefs = activity.getSharedPreferences("TRENDING_PREFS", 0);
        TextView label = media.findViewById(R.id.country_tv);
        label.performClick();
        List<String> regions = choices();
        // Unlike the Google picker, Worldwide is pinned first here, and only the remaining regions
        // must be in natural order.
        List<String> sorted = new ArrayList<>(regions.subList(1, regions.size()));
        sorted.sort(null);
        assertEquals("Worldwide", regions.get(0));
        assertEquals(sorted, regions.subList(1, regions.size()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(regions.indexOf("United States"));
        // The region is stored under its own key, separate from the Google country.
        assertEquals("United States", prefs.getString("SELECTED_YOUTUBE_COUNTRY", null));
        assertEquals("United States", label.getText().toString());
        AppHarness.settle(() -> shows(media, "NBA playoffs: best plays"));

        ((ViewGroup) media.findViewById(R.id.tabs)).getChildAt(1).performClick();
        label.performClick();
        // Reddit categories are a fixed list in this order, not sorted.
        assertEquals(Arrays.asList("Top", "Controversial", "Hot"), choices());
        // Index 2 is Hot, which is saved under SELECTED_REDDIT_CATEGORY and reloads Reddit.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Hot", prefs.getString("SELECTED_REDDIT_CATEGORY", null));
        assertEquals("Hot", label.getText().toString());
        AppHarness.settle(() -> shows(media, "Crowd cheering at totality"));
    }
}
