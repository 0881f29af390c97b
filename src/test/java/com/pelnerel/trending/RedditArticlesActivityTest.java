/*
 * Opens Reddit posts from the Media section as a user would and checks RedditArticlesActivity for
 * each kind of post. These are an image with its storage prompt, comments and share; self text; a
 * YouTube link; a Reddit video and a .gifv played through MediaPlayer; a self post without text;
 * and a plain link whose comments request fails. Before each test, a copy of the feed records gets
 * three more posts and a Top listing of seven, so the row index picks the post. open launches
 * LandingActivity once per test and keeps the last page's controller in page, while every
 * MediaPlayer created is collected in players.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trending.list.FeedAdapter;
import app.trending.util.CompatActionBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Media -> Reddit -> a post: its page for each media branch, its comments and its share. */
@RunWith(RobolectricTestRunner.class)
public class RedditArticlesActivityTest {
    /**
     * Filled by the create listener in creation order, so the n-th video opened in a test is at
     * index n - 1.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private LandingActivity landing;
    /**
     * The controller of the most recently opened page, which the video checks drive through pause,
     * stop and destroy.
     */
    private ActivityController<RedditArticlesActivity> page;

    @Before
    public void feeds() throws Exception {
        File data = AppHarness.copyFeeds("feeds-reddit-page");
        // Posts for the gif, plain-link and empty self-post branches; all seven in the Top listing.
        File file = new File(data, "reddit.json");
        JSONObject reddit = new JSONObject(Files.readString(file.toPath()));
        // r5 to r7 share author "fan", 7 upvotes and one timestamp; only the url and the self flag
        // tell the branches apart.
        reddit.getJSONObject("posts").put("r5", post("r5", "Ring", "https://i.imgur.com/ring.gifv", false))
                .put("r6", post("r6", "Maps", "https://news.example/maps", false))
                .put("r7", post("r7", "Who saw it?", "https://www.reddit.com/r/pics/comments/r7/", true));
        // The listing order sets the row order: rows 0 to 6 are r1 to r7, so r5 is row 4, r6 is
        // row 5 and r7 is row 6. org.json accepts the single-quoted strings.
        reddit.getJSONObject("listings").put("top", new JSONArray("['r1','r2','r3','r4','r5','r6','r7']"));
        Files.writeString(file.toPath(), reddit.toString());
        AppHarness.startFeeds(data);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static JSONObject post(String id, String title, String url, boolean self) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("subreddit", "pics").put("author", "fan")
                .put("ups", 7).put("created_utc", 1714570000L).put("url", url).put("domain", "news.example")
                .put("thumbnail", "https://b.thumbs.redditmedia.com/r1.jpg").put("is_self", self).put("selftext", "");
    }

    /** Launches the app, opens Media -> Reddit, waits for the posts and opens the one at row. */
    private RedditArticlesActivity open(int row) throws Exception {
        // Only the first call launches the app and switches to Media -> Reddit; later calls reuse
        // the open list and open another page from it.
        if (landing == null) {
            landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            landing.findViewById(R.id.navigation_media).performClick();
            tap(landing.getWindow().getDecorView(), "Reddit");
        }
        View root = landing.getWindow().getDecorView();
        // Waits for all seven Top rows, so a row index is never out of range when the list loads
        // late.
        AppHarness.settle(() -> AppHarness.rows(root).size() == 7);
        AppHarness.rows(root).get(row).findViewById(R.id.mainListItem_ll).performClick();
        Intent intent = shadowOf(landing).getNextStartedActivity();
        page = Robolectric.buildActivity(RedditArticlesActivity.class, intent).setup();
        return page.get();
    }

    private static void tap(View view, String text) {
        // Every shown TextView whose text equals the given one is clicked, and the walk goes on
        // after a match, so duplicates are all clicked. isShown also requires every ancestor to be
        // visible.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static String text(RedditArticlesActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<String> comments(RedditArticlesActivity page) throws Exception {
        // The progress bar turning GONE is taken as the end of loading, whether comments came back
        // or the request failed.
        AppHarness.settle(() -> page.findViewById(R.id.commentsProgressBar).getVisibility() == View.GONE);
        return AppHarness.texts(page.findViewById(R.id.comments_rv));
    }

    @Test
    public void imagePostShowsPictureTopCommentsAndShares() throws Exception {
        RedditArticlesActivity page = open(0);
        assertEquals("REDDIT_LOGS", FirebaseAnalytics.getInstance(page).events.get(0).first);
        assertEquals("pics", text(page, R.id.toolbar_title_tv));
        assertEquals("The eclipse from my backyard", text(page, R.id.title_tv));
        // The author, two spaces, the grouped upvote count, then the post time formatted by
        // CompatActionBar.
        assertEquals("skywatcher  15,320 upvotes " + CompatActionBar.formatTimestamp(1714572300), text(page, R.id.postAuthor_tv));
        // The picture from the image host, fitted into 300 dp (the placeholder logo is 48 px); the
        // clock moves on as Picasso batches its answers.
        ImageView image = page.findViewById(R.id.reddit_imageView);
        AppHarness.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 300;
        });

        // Storage is not yet allowed: the prompt asks for it with request code 1.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access phone storage", shadowOf(prompt).getTitle().toString());
        // The positive button leads to the storage permission request, and idling lets that
        // request be issued.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);

        // Every top comment, most upvoted first, with the replies under it.
        List<String> comments = comments(page);
        List<View> rows = AppHarness.rows(page.findViewById(R.id.comments_rv));
        // Only the three top-level comments are rows; replies sit inside their parent's row.
        assertEquals(3, rows.size());
        // The top comment has no replies: no (empty) reply block under it.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.titleChild1_ll).getVisibility());
        // The first three texts are the top comment's body and its info line, then the next
        // comment's body, so no reply text falls between them.
        assertEquals(List.of("This is going on my wall.", "night_owl  1200 upvotes " + CompatActionBar.formatTimestamp(1714572900),
                "Great shot! What lens did you use?"), comments.subList(0, 3));
        // Reply texts only need to appear somewhere, so their nesting and order are not checked.
        assertTrue(comments.containsAll(List.of("A 300mm zoom with a solar filter.", "Thanks, ordering one now.",
                "Never look at the sun without protection.")));

        page.findViewById(R.id.share_btn).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://i.redd.it/eclipse1.jpg", share.getStringExtra(Intent.EXTRA_TEXT));

        // A comment row bound again for another comment keeps none of the earlier one's replies.
        JSONObject child = comment("Child", comment("Reply"), comment("Reply"), comment("Reply"));
        // Full has three children, each with three replies; Alone has no replies; Flat has three
        // replies with none of their own.
        JSONArray thread = new JSONArray().put(comment("Full", child, child, child)).put(comment("Alone"))
                .put(comment("Flat", comment("A"), comment("B"), comment("C")));
        FeedAdapter adapter = new FeedAdapter(page, thread);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(page.getCommentsRecyclerView(), 0);
        // Every handmade comment has author fan, 7 upvotes and one timestamp, so they all share
        // this info line.
        String info = "fan  7 upvotes " + CompatActionBar.formatTimestamp(1714570000L);
        adapter.onBindViewHolder(holder, 0);
        // Binding Full and then Alone means the texts must drop everything Full's replies left in
        // the holder.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(List.of("Alone", info), AppHarness.texts(holder.itemView));
        adapter.onBindViewHolder(holder, 0);
        // Binding Full and then Flat means Flat's three replies show, and none of Full's nested
        // "Child" or "Reply" texts remain under them.
        adapter.onBindViewHolder(holder, 2);
        assertEquals(List.of("Flat", info, "A", info, "B", info, "C", info), AppHarness.texts(holder.itemView));
    }

    private static JSONObject comment(String body, JSONObject... replies) throws Exception {
        JSONObject data = new JSONObject().put("body", body).put("author", "fan").put("ups", "7").put("created_utc", 1714570000L);
        if (replies.length > 0) {
            // Replies nest under data.children of a replies object, the shape this test feeds the
            // adapter.
            data.put("replies", new JSONObject().put("data", new JSONObject().put("children", new JSONArray(List.of(replies)))));
        }
        return new JSONObject().put("data", data);
    }

    @Test
    public void eachMediaBranchAndFailedComments() throws Exception {
        for (String video : new String[]{"https://v.redd.it/r4video/DASH_720.mp4", "https://i.imgur.com/ring.mp4"}) {
            // The shadow player knows only registered sources; each video is given a 5000 ms
            // duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // Self text, with its one comment.
        RedditArticlesActivity self = open(1);
        assertEquals("Are regular sunglasses enough?", text(self, R.id.reddit_tv));
        assertEquals(View.VISIBLE, self.findViewById(R.id.title_tv).getVisibility());
        assertTrue(comments(self).contains("No. Use certified eclipse glasses or a pinhole projector."));

        // A YouTube link cues that video in the embedded player.
        RedditArticlesActivity youtube = open(2);
        assertEquals(View.VISIBLE, youtube.findViewById(R.id.youtube_ll).getVisibility());
        // The player view's first child is the WebView that loads the embed URL for video yt0001.
        WebView embed = (WebView) ((ViewGroup) youtube.findViewById(R.id.youtube_player_view)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/yt0001?controls=1&fs=1", shadowOf(embed).getLastLoadedUrl());

        // A Reddit video and a .gifv (as its mp4) both play.
        for (int row = 3; row <= 4; row++) {
            RedditArticlesActivity video = open(row);
            int made = row - 2;
            // Waits until that page's own player exists and has started playing.
            AppHarness.settle(() -> players.size() == made && players.get(made - 1).getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(View.VISIBLE, video.findViewById(R.id.reddit_exoPlayerView).getVisibility());
            // Leaving the page releases its player.
            page.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, players.get(made - 1).getState());
        }
        assertEquals(DataSource.toDataSource("https://v.redd.it/r4video/DASH_720.mp4"), players.get(0).getDataSource());
        assertEquals(DataSource.toDataSource("https://i.imgur.com/ring.mp4"), players.get(1).getDataSource());

        // A self post without text shows its title once, as the text.
        RedditArticlesActivity untitled = open(6);
        // Row 6 is r7, a self post with empty selftext: the title view is hidden and the title
        // moves into reddit_tv.
        assertEquals(View.GONE, untitled.findViewById(R.id.title_tv).getVisibility());
        assertEquals("Who saw it?", text(untitled, R.id.reddit_tv));

        // A plain link is underlined and opens the browser; with an expired token the comments
        // request fails and the label says so.
        ((ApplicationInfo) landing.getApplication()).redditAccessToken = "expired";
        RedditArticlesActivity link = open(5);
        // Row 5 is r6, a plain link: the title gets a blank line and the link label added after
        // it.
        assertEquals("Maps\n\nOpen Link:", text(link, R.id.title_tv));
        TextView url = link.findViewById(R.id.reddit_tv);
        assertTrue((url.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        url.performClick();
        assertEquals(Uri.parse("https://news.example/maps"), shadowOf(link).getNextStartedActivity().getData());
        // The list is empty; settle still finishes because the progress bar hides after the
        // failure.
        assertTrue(comments(link).isEmpty());
        assertEquals("No comments", text(link, R.id.commentsLabel_tv));
    }
}
