/*
 * Opens the first row of the Google or Wiki list from LandingActivity, then builds WebViewActivity
 * from the intent that click started and checks its title, tabs, loaded pages, analytics event and
 * share intent. The setup rewrites the feeds so the Wiki feed has an entry for today and one
 * Google source link is plain http. openFirstRow drives the landing screen, tap finds a shown
 * label by its text, pages reads each pager page's last loaded URL, and shareChooser clicks share
 * and returns the chooser.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Google trend (Google + source tabs) and a Wiki article (one page) opened from the lists, and shared. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private LandingActivity landing;

    @Before
    public void feeds() throws Exception {
        File data = AppHarness.copyFeeds("feeds-web-view");
        // Today's Wiki feed is the recorded one; one source of the first trend is a plain http link.
        JSONObject wiki = new JSONObject(Files.readString(new File(data, "wiki.json").toPath())).getJSONObject("featured");
        // The recorded Wiki entry is moved under today's key, formatted with a fixed locale so the
        // digits and slashes do not vary by machine.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        Files.writeString(new File(data, "wiki.json").toPath(),
                new JSONObject().put("featured", new JSONObject().put(today, wiki.get("2024/05/01"))).toString());
        File file = new File(data, "google.json");
        JSONObject google = new JSONObject(Files.readString(file.toPath()));
        // Targets the second article of the first trending search in the AR entry, which becomes
        // the second source tab.
        google.getJSONObject("geo").getJSONArray("AR").getJSONObject(0).getJSONArray("trendingSearches").getJSONObject(0)
                .getJSONArray("articles").getJSONObject(1).put("url", "http://news.example/ar/finalistas");
        Files.writeString(file.toPath(), google.toString());
        AppHarness.startFeeds(data);
    }

    /** Launches the app, waits for the shown list, taps its first row, and opens the page it asks for. */
    private WebViewActivity openFirstRow(String tab) throws Exception {
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View root = landing.getWindow().getDecorView();
        if (tab != null) {
            // Waits for the default list first, so the tab switch happens after the screen has
            // loaded.
            AppHarness.settle(() -> !AppHarness.rows(root).isEmpty());
            tap(root, tab);
        }
        AppHarness.settle(() -> !AppHarness.rows(root).isEmpty());
        AppHarness.rows(root).get(0).findViewById(R.id.mainListItem_ll).performClick();
        // The row click only records the intent; WebViewActivity is then built from it directly.
        Intent intent = shadowOf(landing).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static boolean tap(View view, String text) {
        // Only a shown TextView whose text matches exactly is clicked, so hidden views with the
        // same text are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view.performClick();
        }
        // Searches the children depth-first and stops at the first click that reports it was
        // handled; returns false when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The link each page of the pager loaded, in tab order. */
    private static List<String> pages(WebViewActivity page) {
        List<String> urls = new ArrayList<>();
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) page.getViewPager().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every page's fragment must already have its view, because getView is used here
            // without a null check.
            WebView web = adapter.getItem(i).getView().findViewById(R.id.webView);
            urls.add(shadowOf(web).getLastLoadedUrl());
        }
        return urls;
    }

    private static Intent shareChooser(WebViewActivity page) {
        page.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    @Test
    public void trendOpensGoogleAndSourceTabsAndShares() throws Exception {
        WebViewActivity page = openFirstRow(null);
        // The first logged analytics event for a Google trend is named GOOGLE_LOGS.
        assertEquals("GOOGLE_LOGS", FirebaseAnalytics.getInstance(page).events.get(0).first);
        assertEquals("Copa de la Liga", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // A Google tab, then the first three sources; a plain http link is loaded over https.
        assertEquals(List.of("Google", "Diario Deportivo", "El Cronista Local", "Radio Sur"),
                AppHarness.texts(page.findViewById(R.id.tabs)));
        // Spaces in the trend title are percent-encoded in the Google search URL, and the http
        // source is loaded over https.
        assertEquals(List.of("https://www.google.com/search?q=Copa%20de%20la%20Liga", "https://news.example/ar/copa-final",
                "https://news.example/ar/finalistas", "https://news.example/ar/entradas"), pages(page));
        tap(page.findViewById(R.id.tabs), "Radio Sur");
        // The last source label is the fourth tab, so the pager moves to index 3.
        assertEquals(3, page.getViewPager().getCurrentItem());

        Intent chooser = shareChooser(page);
        // The chooser title is Share followed by the title, and the shared text is the title
        // alone.
        assertEquals("Share Copa de la Liga", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Copa de la Liga", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wikiArticleOpensOnePageAndShares() throws Exception {
        WebViewActivity page = openFirstRow("Wiki");
        assertEquals("WIKI_LOGS", FirebaseAnalytics.getInstance(page).events.get(0).first);
        assertEquals("Solar eclipse", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // A Wiki article has a single page, so the tabs are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tabs).getVisibility());
        assertEquals(List.of("https://en.m.wikipedia.org/wiki/Solar_eclipse"), pages(page));
        Intent share = shareChooser(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Solar eclipse", share.getStringExtra(Intent.EXTRA_TEXT));

        // The back key is consumed and finishes the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(page.isFinishing());
    }
}
