/*
 * Serves as both the success listener and the error listener of one request. A parsed reply hides
 * the progress bar, shows the label and installs a vertical list adapter over the comment
 * children. A JSON error or a failed request instead hides the progress bar and sets the label
 * text.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnerel.trending.RedditArticlesActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.trending.list.FeedAdapter;

/**
 * Shows a Reddit post's comments: the reply is [post listing, comment listing], and the second
 * listing's children fill the comments list. With no comments to show, the label says so.
 */
public final class CommentsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final RedditArticlesActivity activity;

    public CommentsResponseListener(RedditArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Index 1 is the comment listing; index 0, the post, is never read.
            JSONArray children = new JSONArray(response).getJSONObject(1).getJSONObject("data").getJSONArray("children");
            // The views change only after parsing succeeds, so a malformed reply goes straight to
            // showNoComments.
            activity.getCommentsProgressBar().setVisibility(View.GONE);
            activity.getCommentsLabel().setVisibility(View.VISIBLE);
            activity.getCommentsRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
            activity.getCommentsRecyclerView().setAdapter(new FeedAdapter(activity, children));
        } catch (JSONException e) {
            showNoComments();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showNoComments();
    }

    private void showNoComments() {
        activity.getCommentsProgressBar().setVisibility(View.GONE);
        activity.getCommentsLabel().setText("No comments");
    }
}
