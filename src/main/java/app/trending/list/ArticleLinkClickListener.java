/*
 * Handles a click on a single article link. It logs an analytics event, then opens WebViewActivity
 * with the search query and that one link. On API 21 and above the clicked view is animated into
 * the new screen as a shared element.
 */
package app.trending.list;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.pelnerel.trending.R;
import com.pelnerel.trending.WebViewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ArticleLinkClickListener implements View.OnClickListener {
    public final TrendingAdapter owner;
    public final String query;
    public final String link;

    @Override
    public final void onClick(View view) {
        TrendingAdapter trendingAdapter = this.owner;
        String link = this.link;
        Bundle bundle = new Bundle();
        bundle.putString("ARTICLE_CLICKED", "TRUE");
        FirebaseAnalytics firebaseAnalytics = trendingAdapter.analytics;
        // If analytics is null, logging is skipped but navigation still goes ahead.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("WIKI_LOGS", bundle);
        }
        Context context = trendingAdapter.context;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("SEARCH_QUERY", query);
        // The single-link flag and "link" extra carry one URL, whereas NewsClickListener passes
        // whole lists.
        intent.putExtra("SINGLE_LINK", true);
        intent.putExtra("link", link);
        // On API 21 and above, the clicked view gets the shared transition name so the scene
        // animation can match it. The context must be an Activity for the cast to succeed. Only
        // the older-API branch checks context for null.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setTransitionName(context.getString(R.string.activity_view_trans));
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, context.getString(R.string.activity_view_trans)).toBundle());
        } else if (context != null) {
            context.startActivity(intent);
        }
    }

    public ArticleLinkClickListener(TrendingAdapter trendingAdapter, String query, String link) {
        this.owner = trendingAdapter;
        this.query = query;
        this.link = link;
    }
}
