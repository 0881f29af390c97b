/*
 * Handles the Wikipedia featured-feed requests of a WikiFragment, acting as its swipe listener and
 * as the Volley success and error listener. Replies fill the fragment's feedList with the
 * most-read articles. When today's feed has none, onResponse asks the fragment for the previous
 * day's feed once, using the fragment's dayOffset field to avoid repeating. Both reply paths stop
 * the progress bar and the swipe spinner first, even when the fragment is no longer attached, and
 * they only touch the list or show a dialog while it is attached.
 */
package app.trending.feed;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trending.util.CompatActionBar;
import app.trending.handlers.DismissDialogListener;
import app.trending.list.TrendingAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WikiCallback implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    /**
     * Fragment whose views, dayOffset and loader this callback uses; fixed at construction.
     */
    public final WikiFragment wikiFragment;

    /**
     * When online, a refresh reloads today's feed (offset 0). Offline, the spinners are stopped.
     */
    @Override
    public final void onRefresh() {
        WikiFragment this$0 = this.wikiFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireActivity throws IllegalStateException if a refresh fires while the fragment is
        // detached.
        FragmentActivity requireActivity = this$0.requireActivity();
        if (CompatActionBar.isNetworkConnected(requireActivity)) {
            this$0.loadFeaturedArticles(0);
        } else {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            if (this$0.refreshLayout != null) {
                this$0.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Fills the list from mostread.articles. When that key is absent from today's feed, it requests
     * the feed for offset -1 instead. Any JSON error leaves the list unchanged, and a reply that
     * arrives once the fragment is detached fills nothing.
     */
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        WikiFragment this$0 = this.wikiFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // The spinners stop before the attachment check, so a late reply still clears them.
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            SwipeRefreshLayout swipeRefreshLayout = this$0.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (!this$0.isAdded()) {
                return;
            }
            // Bad JSON throws JSONException, which is dropped, and the list is left unchanged.
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("mostread")) {
                // Expected shape: mostread.articles array. An articles key missing under mostread
                // throws JSONException, which is dropped.
                JSONObject mostRead = (JSONObject)responseObj.getJSONObject("mostread");
                JSONArray articlesList = (JSONArray)mostRead.getJSONArray("articles");
                Intrinsics.checkNotNullExpressionValue(articlesList, "articlesList");
                FragmentActivity requireActivity = this$0.requireActivity();
                // A fresh adapter and layout manager are made on each reply, so each successful
                // load replaces the list.
                TrendingAdapter arrayAdapter = new TrendingAdapter(articlesList, requireActivity, 0);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this$0.getActivity());
                RecyclerView recyclerView = this$0.feedList;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                RecyclerView feedList2 = this$0.feedList;
                if (feedList2 != null) {
                    feedList2.setItemAnimator(new DefaultItemAnimator());
                }
                RecyclerView feedList3 = this$0.feedList;
                if (feedList3 != null) {
                    feedList3.setAdapter(arrayAdapter);
                }
                return;
            }
            // No most-read articles in today's feed: load the previous day's feed
            if (this$0.dayOffset == 0) {
                // dayOffset is the fragment field set by the latest loadFeaturedArticles call. The
                // fallback sets it to -1, so a previous-day feed that also lacks mostread stops
                // here. Example: offset 0 without mostread requests -1, while offset -1 without
                // mostread does nothing.
                this$0.loadFeaturedArticles(-1);
            }
        } catch (JSONException unused) {
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyError volleyError2 = volleyError;
        WikiFragment this$0 = this.wikiFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Unlike in onResponse, the spinners stop before any attachment check. Failures of both
        // the current request and the fallback request end here.
        ProgressBar progressBar = this$0.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        SwipeRefreshLayout swipeRefreshLayout = this$0.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // ServerError and TimeoutError get their own text, while NoConnectionError,
        // AuthFailureError, ParseError and others keep this connection message. Example: a
        // ServerError shows the server text.
        String message = "Cannot connect to Internet\nPlease check your connection!";
        if (!(volleyError2 instanceof NoConnectionError)) {
            if (volleyError2 instanceof ServerError) {
                message = "The server could not be found.\nPlease try again after some time!!";
            } else if (!(volleyError2 instanceof AuthFailureError) && !(volleyError2 instanceof ParseError) && volleyError2 instanceof TimeoutError) {
                message = "Connection TimeOut!\nPlease check your internet connection.";
            }
        }
        // The dialog is shown only while attached, since requireActivity would throw otherwise.
        if (this$0.isAdded()) {
            AlertDialog.Builder messageDialog = new AlertDialog.Builder(this$0.requireActivity());
            messageDialog.setTitle("Wiki Error");
            messageDialog.setMessage(message);
            messageDialog.setPositiveButton("OK", new DismissDialogListener(8));
            messageDialog.show();
        }
    }

    /**
     * One instance can serve every role; WikiFragment creates one per role.
     */
    public WikiCallback(WikiFragment wikiFragment) {
        this.wikiFragment = wikiFragment;
    }
}
