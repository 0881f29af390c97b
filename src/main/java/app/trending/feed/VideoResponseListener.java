/*
 * One object serves as both Volley callbacks for a YouTubeFragment. Both paths first hide the
 * progress bar and end pull-to-refresh. Success then parses the reply and installs a new layout
 * manager, animator and adapter on the fragment's list. Failure picks a message from the error
 * type and shows it in a dialog. Each path checks that the fragment is still added before it uses
 * the fragment's activity.
 */
package app.trending.feed;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.handlers.DismissDialogListener;
import app.trending.list.TrendingVideoAdapter;

import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success and error listener of the YouTube trending request: the reply's items become a new
 * TrendingVideoAdapter; an error shows the "Youtube Error" dialog.
 */
public final class VideoResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final YouTubeFragment fragment;

    public VideoResponseListener(YouTubeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both views may be absent, so each is null-checked; calling this when nothing is spinning
     * only sets the same idle state again.
     */
    private void stopSpinners() {
        if (fragment.getProgressBar() != null) {
            fragment.getProgressBar().setVisibility(View.GONE);
        }
        if (fragment.getSwipeRefresh() != null) {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
    }

    @Override
    public final void onResponse(String response) {
        // A reply that arrives after the fragment has left its activity is dropped, because
        // requireActivity below would throw IllegalStateException.
        if (!fragment.isAdded()) {
            return;
        }
        stopSpinners();
        try {
            // A reply that is not a JSON object, or that has no items array, throws JSONException;
            // the catch below then leaves the list as it was, with the spinners already stopped.
            JSONArray items = new JSONObject(response).getJSONArray("items");
            RecyclerView recyclerView = fragment.getRecyclerView();
            if (recyclerView != null) {
                // The layout manager and animator are replaced together with the adapter on every
                // reply, so a refresh always starts from a fresh adapter holding the new items.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(new TrendingVideoAdapter(fragment.requireActivity(), items));
            }
        } catch (JSONException unused) {
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        stopSpinners();
        String message = "Cannot connect to Internet\nPlease check your connection!";
        // ServerError and TimeoutError each get their own text; every other VolleyError, such as a
        // no-connection error, keeps the default message.
        if (volleyError instanceof ServerError) {
            message = "The server could not be found.\nPlease try again after some time!!";
        } else if (volleyError instanceof TimeoutError) {
            message = "Connection TimeOut!\nPlease check your internet connection.";
        }
        // The spinners above stop even when the fragment is detached, but the dialog needs a live
        // activity, so it is shown only while the fragment is added.
        if (fragment.isAdded()) {
            new AlertDialog.Builder(fragment.requireActivity())
                    .setTitle("Youtube Error")
                    .setMessage(message)
                    .setPositiveButton("OK", new DismissDialogListener(9))
                    .show();
        }
    }
}
