/*
 * Drives the Reddit feed of a RedditFragment through one class that plays three roles, chosen by
 * the requestType passed to the constructor. As swipe listener, it asks the fragment for a new
 * access token when online. As response listener, type 1 reads access_token from the token reply,
 * stores it on the fragment's app object and calls loadPosts; any other type parses the listing
 * and shows data.children in the fragment's list. As error listener, type 2 only hides the
 * progress bar, while other types stop both spinners and show a dialog.
 */
package app.trending.feed;

import android.app.AlertDialog;
import android.view.View;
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

import com.pelnerel.trending.ApplicationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RedditCallback implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    // Selects which of the Reddit requests this callback handles
    public final int requestType;
    /**
     * Fragment whose views, app object and loaders every method uses; fixed at construction.
     */
    public final RedditFragment fragment;

    /**
     * The reload runs only when a network is reported. Otherwise the spinners are stopped.
     */
    @Override
    public final void onRefresh() {
        RedditFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity requireActivity = this$0.requireActivity();
        // The fragment must be attached here, because requireActivity above throws
        // IllegalStateException otherwise.
        if (CompatActionBar.isNetworkConnected(requireActivity)) {
            this$0.requestAccessToken();
        } else {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (this$0.swipeRefresh != null) {
                this$0.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // requestType picks the branch: 1 is the token reply and every other value is a posts
        // listing. Example: a callback built with 2 takes the default branch here but the silent
        // branch in onErrorResponse.
        int requestType = this.requestType;
        RedditFragment redditFragment = this.fragment;
        switch (requestType) {
            // Handles the token reply. The posts are loaded only while the fragment is attached. A
            // missing access_token field throws JSONException, which is swallowed, so loadPosts is
            // never called.
            case 1:
                String response2 = (String) obj;
                Intrinsics.checkNotNullParameter(redditFragment, "this$0");
                try {
                    // The progress bar is hidden before any attachment check, and the swipe
                    // spinner is not stopped in this branch.
                    ProgressBar progressBar2 = redditFragment.progressBar;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                    JSONObject tokenObj = new JSONObject(response2);
                    String accessToken = tokenObj.getString("access_token");
                    ApplicationInfo applicationInfo = redditFragment.app;
                    if (applicationInfo != null) {
                        // When app is null, the token is only passed on to loadPosts.
                        applicationInfo.redditAccessToken = accessToken;
                    }
                    Intrinsics.checkNotNullExpressionValue(accessToken, "accessToken");
                    if (redditFragment.isAdded()) {
                        redditFragment.loadPosts(accessToken);
                    }
                } catch (JSONException unused2) {
                }
                return;
            default:
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(redditFragment, "this$0");
                // This check guards requireActivity and getActivity below. A late reply is ignored
                // and leaves the spinners running.
                if (redditFragment.isAdded()) {
                    ProgressBar progressBar = redditFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    try {
                        SwipeRefreshLayout swipeRefreshLayout = redditFragment.swipeRefresh;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Expected shape: data.children array. A missing key or bad JSON throws
                        // JSONException, which is dropped after the spinners have stopped, and the
                        // previous adapter stays.
                        JSONObject resObj = new JSONObject(response);
                        JSONArray jsonArray = resObj.getJSONObject("data").getJSONArray("children");
                        Intrinsics.checkNotNullExpressionValue(jsonArray, "resObj.getJSONObject(\"da\u2026.getJSONArray(\"children\")");
                        FragmentActivity requireActivity = redditFragment.requireActivity();
                        // A fresh adapter, layout manager and animator are made each time, so
                        // every listing replaces the last one.
                        TrendingAdapter arrayAdapter = new TrendingAdapter(jsonArray, requireActivity, 2);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(redditFragment.getActivity());
                        RecyclerView recyclerView = redditFragment.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(layoutManager);
                        }
                        RecyclerView recyclerView2 = redditFragment.recyclerView;
                        if (recyclerView2 != null) {
                            recyclerView2.setItemAnimator(new DefaultItemAnimator());
                        }
                        RecyclerView recyclerView3 = redditFragment.recyclerView;
                        if (recyclerView3 != null) {
                            recyclerView3.setAdapter(arrayAdapter);
                        }
                    } catch (JSONException unused) {
                    }
                }
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int requestType = this.requestType;
        RedditFragment redditFragment = this.fragment;
        switch (requestType) {
            // Type 2 failures are silent: there is no attachment check and no dialog, and the
            // swipe spinner keeps running.
            case 2:
                Intrinsics.checkNotNullParameter(redditFragment, "this$0");
                ProgressBar progressBar2 = redditFragment.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(redditFragment, "this$0");
                // A detached fragment gets nothing here: both the spinners and the dialog are
                // skipped.
                if (redditFragment.isAdded()) {
                    ProgressBar progressBar = redditFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    SwipeRefreshLayout swipeRefreshLayout = redditFragment.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // NoConnectionError, AuthFailureError, ParseError and unknown errors keep this
                    // text, while ServerError and TimeoutError replace it. For example, a
                    // TimeoutError shows the timeout text.
                    String message = "Cannot connect to Internet\nPlease check your connection!";
                    if (!(volleyError instanceof NoConnectionError)) {
                        if (volleyError instanceof ServerError) {
                            message = "The server could not be found.\nPlease try again after some time!!";
                        } else if (!(volleyError instanceof AuthFailureError) && !(volleyError instanceof ParseError) && volleyError instanceof TimeoutError) {
                            message = "Connection TimeOut!\nPlease check your internet connection.";
                        }
                    }
                    if (redditFragment.isAdded()) {
                        // The OK button closes the dialog through DismissDialogListener.
                        AlertDialog.Builder messageDialog = new AlertDialog.Builder(redditFragment.requireActivity());
                        messageDialog.setTitle("Reddit Error");
                        messageDialog.setMessage(message);
                        messageDialog.setPositiveButton("OK", new DismissDialogListener(7));
                        messageDialog.show();
                    }
                }
                return;
        }
    }

    /**
     * i becomes requestType; 1 and 2 are the only values the methods test for.
     */
    public RedditCallback(RedditFragment redditFragment, int i) {
        this.requestType = i;
        this.fragment = redditFragment;
    }
}
