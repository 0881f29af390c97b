/*
 * Opens the Media section, waits in real time for the first YouTube row, then checks its share
 * intent, the embed URL loaded by YoutubePlayerActivity, and the fullscreen swap driven through
 * the player's WebChromeClient. firstRow finds the row by walking the visible view tree down to
 * the main list.
 */
package com.pelnerel.trending.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnerel.trending.LandingActivity;
import com.pelnerel.trending.R;

import feeds.FeedServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Media -> YouTube: a video opens in the player screen, and its share button offers the watch link. */
@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerActivityTest {
    @Before
    public void feeds() throws Exception {
        // Unlike the other tests, this one starts FeedServer itself rather than going through
        // AppHarness.
        FeedServer.start(new File("stubs/feeds/data"));
    }

    /** The first row of the shown list under view, or null. */
    private static View firstRow(View view) {
        // Invisible branches are skipped, so a list on a hidden tab or section is never returned.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (view.getId() == R.id.mainList_rv) {
            // The row is the first child of the list's first item view.
            return ((ViewGroup) group.getChildAt(0)).getChildAt(0);
        }
        View row = null;
        for (int i = 0; row == null && i < group.getChildCount(); i++) {
            row = firstRow(group.getChildAt(i));
        }
        return row;
    }

    @Test
    public void videoPlaysInThePlayerAndSharesItsLink() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.navigation_media).performClick();
        View row = null;
        // Polls for up to 15 seconds of wall time, idling the main looper each round and sleeping
        // 20 ms between rounds; row stays null if nothing shows in time.
        for (long end = System.currentTimeMillis() + 15000; row == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            row = firstRow(landing.getWindow().getDecorView());
        }
        assertEquals("Total solar eclipse live", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());

        row.findViewById(R.id.share_iv).performClick();
        Intent chooser = shadowOf(landing).getNextStartedActivity();
        assertEquals("Share video via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared link is the watch URL built from the video id.
        assertEquals("https://www.youtube.com/watch?v=yt0001", share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.mainListItem_ll).performClick();
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        // The player's first child is the WebView that the embed page is loaded into.
        WebView embed = (WebView) player.playerView.getChildAt(0);
        // The embed URL carries the same video id, with controls and fullscreen enabled.
        assertEquals("https://www.youtube.com/embed/yt0001?controls=1&fs=1", shadowOf(embed).getLastLoadedUrl());

        // The fullscreen button swaps the player for its fullscreen view, and back.
        ViewGroup container = player.findViewById(R.id.full_screen_view_container);
        // Any view can be passed as the custom view, and the callback given with it does nothing.
        View fullscreen = new View(player);
        WebChromeClient chrome = shadowOf(embed).getWebChromeClient();
        chrome.onShowCustomView(fullscreen, () -> { });
        // Showing the custom view hides the player and adds the given view to the fullscreen
        // container.
        assertEquals(View.GONE, player.playerView.getVisibility());
        assertEquals(fullscreen, container.getChildAt(0));
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, player.playerView.getVisibility());
        // Hiding it shows the player again and hides the container.
        assertEquals(View.GONE, container.getVisibility());
    }
}
