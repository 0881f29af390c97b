/*
 * Runs the app from LandingActivity under Robolectric against FeedServer, a local HTTP server
 * serving JSON feed files from DIR, and checks the lists, refreshes and error dialogs shown.
 * Before each test the shipped files are copied into DIR and the Wiki file is rekeyed to today and
 * yesterday; tests then edit files or preferences before launching. Feeds arrive asynchronously,
 * so assertions wait through AppHarness.settle. Some tests take the server FeedServer publishes as
 * the feeds.server system property and add contexts on a feed path to count, stall or hold
 * requests, removing them in finally.
 */
package app.trending.feed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.pelnerel.trending.AppHarness.rows;
import static com.pelnerel.trending.AppHarness.settle;
import static com.pelnerel.trending.AppHarness.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trending.list.TrendingVideoAdapter;
import com.pelnerel.trending.AppHarness;
import com.pelnerel.trending.ApplicationInfo;
import com.pelnerel.trending.LandingActivity;
import com.pelnerel.trending.R;
import com.pelnerel.trending.TweetsActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import feeds.FeedServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The lists the feeds fill (Google, Wiki, YouTube, Reddit), their pull to refresh (tweets too), and the
 * feeds' offline, server and timeout error dialogs, through the app as it starts from LandingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedListsTest {
    /**
     * The offline dialog as errors() renders it, title and message joined by a bar.
     */
    private static final String OFFLINE = "Error|Cannot connect to Internet\nPlease check your connection!";
    private static final File DIR = new File("target/feeds-lists");
    /**
     * The featured object of the shipped wiki.json; tests pass its day entries to wiki() to choose
     * what today and yesterday hold.
     */
    private JSONObject wiki;

    @Before
    public void feeds() throws Exception {
        // Copying comes first so read() finds the shipped wiki.json, and the server starts only
        // after the rewrite.
        AppHarness.copyFeeds(DIR.getName());
        wiki = new JSONObject(read("wiki.json")).getJSONObject("featured");
        // The first shipped entry goes under today and the second under yesterday, keyed by the
        // run's own dates, so the app's date lookup matches whatever day the test runs.
        wiki(wiki.get("2024/05/01"), wiki.get("2024/05/02"));
        FeedServer.start(DIR);
    }

    @Test
    public void googleTrendsOfTheDefaultCountry() throws Exception {
        View root = launch();
        // Rows appear only once the Google feed has loaded, so the test waits for all four.
        settle(() -> rows(root).size() == 4);
        List<View> rows = rows(root);
        assertEquals(asList("Copa de la Liga", "Final de la Copa de la Liga: horario y formaciones", "200K+ searches",
                "- Diario Deportivo"), texts(rows.get(0)));
        assertEquals("Dólar hoy", texts(rows.get(3)).get(0));
        // Cards are coloured by their position, in this order.
        int[] colours = {R.color.trending_yellow, R.color.trending_blue, R.color.trending_red, R.color.trending_white};
        for (int i = 0; i < 4; i++) {
            assertEquals(root.getContext().getColor(colours[i]), ((ColorDrawable) rows.get(i).getBackground()).getColor());
        }
        assertTrue(texts(root).contains("Argentina"));
    }

    @Test
    public void googleTrendOfTheSavedCountryWithoutArticlesHidesItsCard() throws Exception {
        // write() reparses this through JSONObject, so single quotes and bare keys end up as
        // strict JSON; the second trend has no articles.
        write("google.json", "{geo:{IN:[{trendingSearches:[{title:{query:'IPL 2024'},formattedTraffic:'500K+',"
                + "articles:[{title:'Points table',source:'Cricket Now',url:'https://news.example/ipl'}]},"
                + "{title:{query:'Monsoon'},formattedTraffic:'10K+',articles:[]}]}]}}");
        // The saved country name selects the IN entry of the geo object.
        prefs().putString("SELECTED_GOOGLE_COUNTRY", "India").commit();
        View root = launch();
        settle(() -> rows(root).size() == 2);
        assertEquals(asList("IPL 2024", "Points table", "500K+ searches", "- Cricket Now"), texts(rows(root).get(0)));
        // The trend without articles still takes a row, but its card is GONE.
        assertEquals(View.GONE, rows(root).get(1).getVisibility());
    }

    @Test
    public void wikiMostReadOfToday() throws Exception {
        View root = launch();
        click(root, "Wiki");
        settle(() -> rows(root).size() == 3);
        assertEquals(asList("Solar eclipse", "A solar eclipse occurs when the Moon passes between Earth and the Sun, "
                + "obscuring the image of the Sun.", "1,234,567 views"), texts(rows(root).get(0)));
        assertEquals("Indian Premier League", texts(rows(root).get(2)).get(0));
    }

    @Test
    public void wikiFallsBackToYesterdayWithoutMostRead() throws Exception {
        // Today now holds the entry without the most-read list, so the rows must come from
        // yesterday's.
        wiki(wiki.get("2024/05/02"), wiki.get("2024/05/01"));
        View root = launch();
        click(root, "Wiki");
        settle(() -> rows(root).size() == 3);
        assertEquals("Solar eclipse", texts(rows(root).get(0)).get(0));
    }

    @Test
    public void wikiFallsBackOnlyOnceWhenYesterdayLacksMostReadToo() throws Exception {
        // Neither day has a most-read list, so the app should ask for today, then yesterday, and
        // then stop.
        wiki(wiki.get("2024/05/02"), wiki.get("2024/05/02"));
        HttpServer server = (HttpServer) System.getProperties().get("feeds.server");
        Method handle = FeedServer.class.getDeclaredMethod("handle", HttpExchange.class);
        handle.setAccessible(true);
        // The feed server answers as ever; the test only counts the feed requests.
        AtomicInteger asked = new AtomicInteger();
        // Requests on this path come here; each is counted, then answered by FeedServer's private
        // handle method, reached by reflection.
        server.createContext("/api/rest_v1/feed/featured/", exchange -> {
            asked.incrementAndGet();
            try {
                handle.invoke(null, exchange);
            } catch (ReflectiveOperationException e) {
                // HttpHandler.handle may throw only IOException, so reflection failures are
                // wrapped in one.
                throw new IOException(e);
            }
        });
        try {
            View root = launch();
            // With no row to wait for, the test waits a fixed 1.5 seconds, then expects exactly
            // two requests, so no further fallback was tried.
            long end = System.currentTimeMillis() + 1500;
            settle(() -> System.currentTimeMillis() > end);
            assertEquals(2, asked.get());
            click(root, "Wiki");
            assertTrue(rows(root).isEmpty());
        } finally {
            // The context goes even on failure, so later requests reach the normal handler.
            server.removeContext("/api/rest_v1/feed/featured/");
        }
    }

    @Test
    public void youtubeWorldwideWithDurations() throws Exception {
        View root = launch();
        click(root, "Media");
        settle(() -> rows(root).size() == 2);
        // Row texts run duration, title, channel, views and likes; the counts carry a leading
        // space and grouping commas.
        assertEquals(asList("01:02:03", "Total solar eclipse live", "- Sky Channel", " 1,234,567", " 45,678"), texts(rows(root).get(0)));
        assertEquals(asList("04:13", "Top 10 goals of the week", "- Football Daily", " 890,123", " 12,345"), texts(rows(root).get(1)));
    }

    @Test
    public void youtubeRegionHidesMissingLikes() throws Exception {
        prefs().putString("SELECTED_YOUTUBE_COUNTRY", "United States").commit();
        View root = launch();
        click(root, "Media");
        settle(() -> rows(root).size() == 2);
        assertEquals(asList("09:30", "NBA playoffs: best plays", "- Hoops Daily", " 456,789", " 9,876"), texts(rows(root).get(0)));
        // In this region the second video has no like count, so its row ends after the views.
        assertEquals(asList("01:02:03", "Total solar eclipse live", "- Sky Channel", " 1,234,567"), texts(rows(root).get(1)));
    }

    @Test
    public void youtubeRowBoundAgainShowsOnlyItsOwnVideo() throws Exception {
        // The shipped videos are edited in memory only; the file in DIR stays as it was.
        JSONArray shipped = new JSONObject(read("youtube.json")).getJSONObject("regions").getJSONArray("");
        JSONObject popular = shipped.getJSONObject(0);
        // 2,200,000,000 views is above Integer.MAX_VALUE (2,147,483,647), so the row shows the
        // count only if it is kept beyond int range.
        popular.getJSONObject("statistics").put("viewCount", "2200000000");
        JSONObject live = shipped.getJSONObject(1);
        live.getJSONObject("contentDetails").put("duration", "P0D");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // The first entry has only an id and fails to parse; the second and third are the edited
        // popular and live videos.
        TrendingVideoAdapter adapter = new TrendingVideoAdapter(activity, new JSONArray().put(new JSONObject().put("id", "x")).put(popular).put(live));
        // One holder is bound three times in a row, as when a recycled row is reused.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) activity.getWindow().getDecorView(), 0);
        // An entry that fails to parse hides its card; the next video bound to it shows again.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(asList("01:02:03", "Total solar eclipse live", "- Sky Channel", " 2,200,000,000", " 45,678"), texts(holder.itemView));
        // A live stream ("P0D") shows no duration, not the one bound before.
        adapter.onBindViewHolder(holder, 2);
        assertEquals(asList("Top 10 goals of the week", "- Football Daily", " 890,123", " 12,345"), texts(holder.itemView));
    }

    @Test
    public void redditTokenThenTopPosts() throws Exception {
        View root = launch();
        click(root, "Media");
        click(root, "Reddit");
        settle(() -> rows(root).size() == 3);
        assertEquals(asList("The eclipse from my backyard", "pics", "- skywatcher", "15,320 upvotes"), texts(rows(root).get(0)));
        assertEquals("Eclipse timelapse", texts(rows(root).get(1)).get(0));
        // The Reddit token is kept on the application object, and a 30-character device id is
        // saved in TRENDING_PREFS.
        assertNotNull(((ApplicationInfo) RuntimeEnvironment.getApplication()).redditAccessToken);
        assertEquals(30, app().getSharedPreferences("TRENDING_PREFS", 0).getString("REDDIT_DEVICE_ID", "").length());
    }

    @Test
    public void pullToRefreshReloadsEveryList() throws Exception {
        View root = launch();
        settle(() -> rows(root).size() == 4);
        // Every feed file is changed first; each pullUntil below then proves that its list fetched
        // again instead of keeping the old rows.
        write("google.json", "{geo:{AR:[{trendingSearches:[{title:{query:'Nuevo'},formattedTraffic:'1K+',"
                + "articles:[{title:'Nota',source:'Diario',url:'https://news.example/n'}]}]}]}}");
        wiki(wiki.get("2024/05/01").toString().replace("Solar eclipse", "Lunar eclipse"), null);
        write("youtube.json", read("youtube.json").replace("Total solar", "Partial solar"));
        // The Reddit top listing is cut down to the single post r2.
        write("reddit.json", read("reddit.json").replace("\"top\": [\"r1\", \"r3\", \"r2\"]", "\"top\": [\"r2\"]"));
        pullUntil(root, "Nuevo");
        click(root, "Wiki");
        pullUntil(root, "Lunar eclipse");
        click(root, "Media");
        pullUntil(root, "Partial solar eclipse live");
        click(root, "Reddit");
        pullUntil(root, "How do you watch an eclipse safely?");
        // The tweets screen is its own activity, started with the query and display name extras.
        View tweets = Robolectric.buildActivity(TweetsActivity.class, new Intent(app(), TweetsActivity.class)
                .putExtra("query", "solar eclipse").putExtra("name", "#Eclipse")).setup().get().getWindow().getDecorView();
        settle(() -> !rows(tweets).isEmpty());
        write("tweets.json", read("tweets.json").replace("in 2026", "in 2027"));
        pullUntil(tweets, "The next solar eclipse seen from here is in 2027");
    }

    @Test
    public void offlineDialogAndPullsThatRecoverOnline() throws Exception {
        // online is the network the shadow reports now; offline is a disconnected Wi-Fi network
        // the shadow reports instead.
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(offline);
        View root = launch();
        // Launching offline shows a single offline dialog, not one per feed.
        assertEquals(asList(OFFLINE), errors());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Each pair is the tab to open, or null for the Google list shown first, and the text
        // expected atop the list after an online pull.
        String[][] pages = {{null, "Copa de la Liga"}, {"Wiki", "Solar eclipse"}, {"Media", "Total solar eclipse live"},
                {"Reddit", "The eclipse from my backyard"}};
        for (String[] page : pages) {
            if (page[0] != null) {
                click(root, page[0]);
            }
            // A pull while offline, then one while online, which must reload the list.
            shadowOf(cm).setActiveNetworkInfo(offline);
            pull(root);
            shadowOf(cm).setActiveNetworkInfo(online);
            pullUntil(root, page[1]);
        }
        // Across the four offline pulls only one more offline dialog appears.
        assertEquals(asList(OFFLINE, OFFLINE), errors());
    }

    @Test
    public void serverErrorsShowEachFeedsDialog() throws Exception {
        // These settings and files make every feed end in its own server-error dialog.
        prefs().putString("SELECTED_GOOGLE_COUNTRY", "Brazil").putString("SELECTED_YOUTUBE_COUNTRY", "France").commit();
        wiki(null, null);
        write("reddit.json", "{listings:{top:['r1']}}");
        launch();
        settle(() -> errors().size() == 4);
        String server = "|The server could not be found.\nPlease try again after some time!!";
        // Compared as sets, since the feeds fail in no fixed order.
        assertEquals(new HashSet<>(asList("Google Error" + server, "Wiki Error" + server, "Youtube Error" + server,
                "Reddit Error" + server)), new HashSet<>(errors()));
    }

    @Test
    public void timeoutShowsTheTimeoutDialog() throws Exception {
        HttpServer server = (HttpServer) System.getProperties().get("feeds.server");
        // The Google trends host takes the request and never answers.
        List<HttpExchange> stalled = new CopyOnWriteArrayList<>();
        // The handler keeps the exchange and never writes a response, so the client times out.
        server.createContext("/trends/api/dailytrends", stalled::add);
        try {
            View root = launch();
            settle(() -> !errors().isEmpty());
            assertEquals(asList("Google Error|Connection TimeOut!\nPlease check your internet connection."), errors());
            assertTrue(rows(root).isEmpty());
        } finally {
            server.removeContext("/trends/api/dailytrends");
            // Stalled exchanges are closed so no connection stays open after the test.
            stalled.forEach(HttpExchange::close);
        }
    }

    @Test
    public void answersThatArriveAfterTheAppClosedAreDropped() throws Exception {
        HttpServer server = (HttpServer) System.getProperties().get("feeds.server");
        Method handle = FeedServer.class.getDeclaredMethod("handle", HttpExchange.class);
        handle.setAccessible(true);
        // The Wiki feed and the Reddit token are held until the app is closed, then answered as ever.
        List<HttpExchange> held = new CopyOnWriteArrayList<>();
        // Both handlers only store the exchange, so neither answer arrives while the app runs.
        server.createContext("/api/rest_v1/feed/featured/", held::add);
        server.createContext("/api/v1/access_token", held::add);
        try {
            ActivityController<LandingActivity> app = Robolectric.buildActivity(LandingActivity.class).setup();
            View root = app.get().getWindow().getDecorView();
            click(root, "Media");
            click(root, "Reddit");
            // Wiki is requested at launch and the Reddit token only after opening Reddit under
            // Media, so both are held by now.
            settle(() -> held.size() == 2);
            // The activity is torn down before either answer is sent.
            app.pause().stop().destroy();
            for (HttpExchange exchange : held) {
                handle.invoke(null, exchange);
            }
            long end = System.currentTimeMillis() + 1500;
            // There is no assertion: the test passes if the late answers are handled for 1.5
            // seconds without any error.
            settle(() -> System.currentTimeMillis() > end);
        } finally {
            server.removeContext("/api/rest_v1/feed/featured/");
            server.removeContext("/api/v1/access_token");
        }
    }

    /** The error dialogs shown, as title|message. */
    private static List<String> errors() {
        List<String> errors = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ShadowAlertDialog s = shadowOf((AlertDialog) d);
            // Dialogs titled Access location are not feed errors and are left out.
            if (!"Access location".contentEquals(s.getTitle())) {
                errors.add(s.getTitle() + "|" + s.getMessage());
            }
        }
        return errors;
    }

    private static void pull(View root) {
        // The first shown SwipeRefreshLayout belongs to the list on screen.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown(root, SwipeRefreshLayout.class::isInstance);
        long t = SystemClock.uptimeMillis();
        // A down at y 10, then a move and an up at y 400, all at x 10 with one timestamp, make a
        // 390 px drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    /** Pulls the shown list down; it reloads until its first row holds text, and its spinner stops. */
    private static void pullUntil(View root, String text) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown(root, SwipeRefreshLayout.class::isInstance);
        pull(root);
        // The spinner must start at once, proving the drag began a refresh.
        assertTrue(swipe.isRefreshing());
        // Done only when the first row holds the text and the spinner has stopped.
        settle(() -> !rows(root).isEmpty() && texts(rows(root).get(0)).contains(text) && !swipe.isRefreshing());
    }

    private static View launch() {
        return Robolectric.buildActivity(LandingActivity.class).setup().get().getWindow().getDecorView();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences.Editor prefs() {
        return app().getSharedPreferences("TRENDING_PREFS", 0).edit();
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        // Same yyyy/MM/dd form as the Wiki keys, with a US locale so the digits don't follow the
        // default locale.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.getTime());
    }

    private static void wiki(Object today, Object yesterday) throws Exception {
        // today may be JSON text, parsed here, or an object; a null day is left out, since
        // JSONObject.put with null removes the key.
        JSONObject days = new JSONObject().put(day(0), today instanceof String ? new JSONObject((String) today) : today);
        write("wiki.json", new JSONObject().put("featured", days.put(day(-1), yesterday)).toString());
    }

    private static String read(String name) throws Exception {
        return Files.readString(new File(DIR, name).toPath());
    }

    private static void write(String name, String json) throws Exception {
        // The round trip checks that the text is JSON and stores it in strict form.
        Files.writeString(new File(DIR, name).toPath(), new JSONObject(json).toString());
    }

    /** Taps the shown view whose text this is (a tab) or the bottom navigation item of that title. */
    private static void click(View root, String text) {
        // Media is the bottom navigation item, found by id; any other text is the first shown
        // TextView with exactly that text.
        if (text.equals("Media")) {
            root.findViewById(R.id.navigation_media).performClick();
        } else {
            shown(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        }
        // Idling runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under v that matches. */
    private static View shown(View v, Predicate<View> match) {
        // A view that isn't VISIBLE hides its whole subtree, so text on hidden pages never
        // matches; the search is depth-first, parent before children.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        } else if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
