/*
 * The kind, fixed when the listener is made, picks which fragment owner is cast to on each
 * refresh; any kind other than 3 takes the YouTube path. That path turns the stored country name
 * back into its region key through the fragment's name map, and reloads videos only while the
 * device is online.
 */
package app.trending.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trending.feed.TweetsFragment;
import app.trending.feed.YouTubeFragment;
import app.trending.util.CompatActionBar;

import java.util.Map;

/**
 * Pull-to-refresh of the tweets (kind 3: arg is the query) and YouTube (kind 4: arg is the
 * country name) lists.
 */
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;
    public final String arg;

    public CallbackDispatcher(Object owner, int kind, String arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onRefresh() {
        if (kind == 3) {
            ((TweetsFragment) owner).loadTweets(arg);
            return;
        }
        YouTubeFragment fragment = (YouTubeFragment) owner;
        boolean loading = false;
        // The map runs from region key to display name, so this is a reverse lookup by value;
        // every match is acted on, so two keys sharing one name would load twice.
        for (Map.Entry<String, String> entry : fragment.getRegionNames().entrySet()) {
            if (entry.getValue().equals(arg)) {
                if (CompatActionBar.isNetworkConnected(fragment.requireActivity())) {
                    fragment.loadVideos(entry.getKey());
                    loading = true;
                } else if (fragment.getProgressBar() != null) {
                    fragment.getProgressBar().setVisibility(View.GONE);
                }
            }
        }
        // Offline, or a name no region has: nothing will stop the spinner later.
        if (!loading && fragment.getSwipeRefresh() != null) {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
    }
}
