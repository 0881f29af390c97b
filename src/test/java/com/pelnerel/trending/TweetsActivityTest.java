/*
 * Opens TweetsActivity directly with a query and display name, and checks its Popular and Recent
 * lists, copying a tweet's text and saving a tweet's picture. The setup edits the tweet feed so a
 * second tweet carries a picture that no image request can fetch, which gives one save that
 * succeeds and one that fails. The await helper advances the main looper's clock while polling,
 * which image loading needs; row and saveImageOfRow work on the rows AppHarness finds under the
 * view pager.
 */
package com.pelnerel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Tweets for a query (TweetsActivity by intent): Popular/Recent, copy a tweet, save its image. */
@RunWith(RobolectricTestRunner.class)
public class TweetsActivityTest {
    private TweetsActivity activity;
    private View root;

    @Before
    public void feeds() throws Exception {
        File data = AppHarness.copyFeeds("feeds-tweets");
        // Ben's tweet gets a picture that no image host serves.
        File file = new File(data, "tweets.json");
        JSONObject tweets = new JSONObject(Files.readString(file.toPath()));
        // Converting to a string and parsing again gives a separate entities object, so the change
        // below leaves the first tweet's picture as it was.
        JSONObject entities = new JSONObject(tweets.getJSONArray("statuses").getJSONObject(0).getJSONObject("entities").toString());
        // The URL is replaced on the copy only, so the second tweet gets a picture whose fetch
        // fails.
        entities.getJSONArray("media").getJSONObject(0).put("media_url_https", "https://pbs.twimg.com/media/gone.jpg");
        tweets.getJSONArray("statuses").getJSONObject(1).put("entities", entities);
        Files.writeString(file.toPath(), tweets.toString());
        AppHarness.startFeeds(data);
    }

    private void start(String query) {
        // The title shows the name extra as given, here the query with a leading #.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TweetsActivity.class)
                .putExtra("query", query).putExtra("name", "#" + query);
        activity = Robolectric.buildActivity(TweetsActivity.class, intent).setup().get();
        root = activity.findViewById(R.id.viewpager);
    }

    /** Like AppHarness.settle, but the clock moves on too (Picasso batches its answers 200 ms). */
    private static void await(BooleanSupplier until) throws Exception {
        AppHarness.settle(() -> {
            // Each poll moves the clock 50 ms, so about four polls cover one 200 ms batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return until.getAsBoolean();
        });
    }

    private void tapRecent() {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
    }

    private List<String> row(int i) {
        return AppHarness.texts(AppHarness.rows(root).get(i));
    }

    private void saveImageOfRow(int i) {
        AppHarness.rows(root).get(i).findViewById(R.id.media_iv).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save Image", shadowOf(save).getTitle().toString());
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void popularAndRecentTabsShowTheTweetsOfTheQuery() throws Exception {
        start("solar eclipse");
        assertEquals("#solar eclipse", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("Popular", "Recent"), AppHarness.texts(activity.findViewById(R.id.tabs)));

        // Popular: most liked first; a row shows name, @screen name, time and date, text, likes, retweets.
        await(() -> AppHarness.rows(root).size() == 3);
        Date created = new Date(1714597800000L);
        // Uses the default time zone and locale, so the expected text follows the machine running
        // the test.
        String when = new SimpleDateFormat("hh:mm a").format(created) + "  " + new SimpleDateFormat("dd MMM yy").format(created);
        // Counts are shown with grouping separators, and the row texts come in a fixed order, with
        // the tweet text at index 3.
        assertEquals(List.of("Ana Sky", "@anasky", when, "The next solar eclipse seen from here is in 2026", "3,100", "870"), row(0));
        assertEquals("Watching the solar eclipse from the roof! https://t.co/ecl1", row(1).get(3));
        assertEquals("Solar eclipse glasses sold out everywhere", row(2).get(3));

        // Recent: newest first.
        tapRecent();
        // A row count alone is not enough, because the Popular list also has three rows; the text
        // check makes sure the Recent order has arrived.
        await(() -> AppHarness.rows(root).size() == 3 && row(1).get(3).startsWith("Solar eclipse glasses"));
        assertEquals("Watching the solar eclipse from the roof! https://t.co/ecl1", row(2).get(3));

        // Copying a tweet: tap its text.
        AppHarness.rows(root).get(1).findViewById(R.id.status_tv).performClick();
        // Tapping the text puts it on the system clipboard as the primary clip and confirms with a
        // toast.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Solar eclipse glasses sold out everywhere", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noTweetsShowsTheEmptyText() throws Exception {
        start("nothing matches this");
        // The Popular empty text tells the user to swipe to Recent, and no list rows are shown
        // with it.
        await(() -> AppHarness.texts(root).contains(
                "No Popular tweets found for the Trending Hashtag\nSwipe right to check more tweets in Recent Tab"));
        assertTrue(AppHarness.rows(root).isEmpty());
        tapRecent();
        await(() -> AppHarness.texts(root).contains("No tweets found"));
    }

    @Test
    public void savingATweetImageWritesAJpegOrSaysItFailed() throws Exception {
        start("solar eclipse");
        // Storage is asked for up front (request code 2); once granted, a tap on a picture offers to save it.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The storage prompt appears as soon as the activity starts, before any image is tapped.
        assertEquals("Access phone storage", shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the prompt requests the permission with code 2; the grant that follows is what
        // lets saving go ahead.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        await(() -> AppHarness.rows(root).size() == 3);

        saveImageOfRow(1);
        await(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Trending").listFiles();
        assertEquals(1, saved.length);
        // Files are named by an eight-digit run and a six-digit run joined by an underscore, with
        // a .jpg extension.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // The first two bytes are the JPEG start-of-image marker, so the picture was written as
        // JPEG.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        // Ben's picture cannot be fetched: the toast says so and nothing more is written.
        saveImageOfRow(2);
        await(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        // Lists the folder again; the failed save adds no file.
        assertEquals(1, saved[0].getParentFile().listFiles().length);
    }
}
