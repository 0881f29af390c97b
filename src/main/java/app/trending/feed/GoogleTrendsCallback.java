/*
 * Receives the Google daily-trends reply for a GoogleTrendsFragment and shows it in the fragment's
 * list. The same class serves as the fragment's swipe-to-refresh listener and as its Volley
 * success and error listener. A refresh calls back into loadTrends, which sends a TrendsRequest
 * whose reply lands in onResponse or onErrorResponse here. Both reply paths hide the progress bar
 * and stop the swipe spinner through the fragment's public view fields, so those fields are state
 * shared between the two classes. Replies that arrive after the fragment is detached change
 * nothing.
 */
package app.trending.feed;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public final class GoogleTrendsCallback implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    /**
     * Fragment whose views, loader and attachment state every method here reads; set once by the
     * constructor.
     */
    public final GoogleTrendsFragment trendsFragment;

    @Override
    public final void onRefresh() {
        GoogleTrendsFragment this$0 = this.trendsFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // No connectivity check here; loadTrends does its own check and shows the offline dialog
        // itself.
        this$0.loadTrends();
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        GoogleTrendsFragment this$0 = this.trendsFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // This check guards requireActivity below, which throws IllegalStateException once the
        // fragment is detached.
        if (this$0.isAdded()) {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                // 8 is View.GONE, so the bar is hidden and takes no layout space.
                progressBar.setVisibility(8);
            }
            try {
                SwipeRefreshLayout swipeRefreshLayout = this$0.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The response starts with a short non-JSON prefix
                String substring = response.substring(5);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                // A reply shorter than five characters makes substring throw
                // StringIndexOutOfBoundsException, which the JSONException handler does not catch.
                // Malformed JSON after the prefix throws JSONException, and the list keeps its old
                // content.
                JSONObject jObj = new JSONObject(substring);
                // Expected shape: default.trendingSearchesDays[].trendingSearches[]; a missing key
                // throws JSONException and leaves the current adapter in place.
                JSONObject jObj2 = jObj.getJSONObject("default");
                JSONArray jData = jObj2.getJSONArray("trendingSearchesDays");
                // Flattens the days into one array in reply order: two days holding 3 and 2
                // searches give 5 items, with the first day's 3 first.
                JSONArray jsonArray = new JSONArray();
                int length = jData.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONArray jSearchDay = jData.getJSONObject(i2).getJSONArray("trendingSearches");
                    int length2 = jSearchDay.length();
                    for (int j = 0; j < length2; j++) {
                        JSONObject jItem = jSearchDay.getJSONObject(j);
                        jsonArray.put(jItem);
                    }
                }
                // The adapter, layout manager and animator are new on each reply, so a refresh
                // replaces the list rather than adding to it.
                FragmentActivity requireActivity = this$0.requireActivity();
                TrendingAdapter arrayAdapter = new TrendingAdapter(jsonArray, requireActivity, 1);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this$0.getActivity());
                RecyclerView recyclerView = this$0.recyclerView;
                // recyclerView is null before onCreateView has bound it or when the layout has no
                // mainList_rv; the null checks then skip display without error.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                RecyclerView recyclerView2 = this$0.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setItemAnimator(new DefaultItemAnimator());
                }
                RecyclerView recyclerView3 = this$0.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(arrayAdapter);
                }
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyError volleyError2 = volleyError;
        GoogleTrendsFragment this$0 = this.trendsFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Attachment is checked first, so a detached fragment keeps its spinners as they were and
        // gets no dialog.
        if (this$0.isAdded()) {
            ProgressBar progressBar = this$0.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            SwipeRefreshLayout swipeRefreshLayout = this$0.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // NoConnectionError keeps this default text, ServerError takes the server text and
            // TimeoutError the timeout text. AuthFailureError, ParseError and any other
            // VolleyError also fall back to this connection text; for example, a ParseError shows
            // Cannot connect to Internet.
            String message = "Cannot connect to Internet\nPlease check your connection!";
            if (!(volleyError2 instanceof NoConnectionError)) {
                if (volleyError2 instanceof ServerError) {
                    message = "The server could not be found.\nPlease try again after some time!!";
                } else if (!(volleyError2 instanceof AuthFailureError) && !(volleyError2 instanceof ParseError) && volleyError2 instanceof TimeoutError) {
                    message = "Connection TimeOut!\nPlease check your internet connection.";
                }
            }
            if (this$0.isAdded()) {
                // The dialog is built on the fragment's activity, and its OK button closes it
                // through DismissDialogListener.
                AlertDialog.Builder messageDialog = new AlertDialog.Builder(this$0.requireActivity());
                messageDialog.setTitle("Google Error");
                messageDialog.setMessage(message);
                messageDialog.setPositiveButton("OK", new DismissDialogListener(6));
                messageDialog.show();
            }
        }
    }

    /**
     * One instance can act as refresh, response and error listener; the fragment creates a
     * separate instance for each role.
     */
    public GoogleTrendsCallback(GoogleTrendsFragment googleTrendsFragment) {
        this.trendsFragment = googleTrendsFragment;
    }
}
