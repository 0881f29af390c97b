/*
 * Handles a click on a news entry. It logs an analytics event, then opens WebViewActivity with the
 * search query and two parallel lists, one of sources and one of links. On API 21 and above the
 * clicked view is animated into the new screen as a shared element.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class NewsClickListener implements View.OnClickListener {
    public final TrendingAdapter owner;
    public final String query;
    public final List sources;
    public final List links;

    @Override
    public final void onClick(View view) {
        TrendingAdapter trendingAdapter = this.owner;
        List sources = this.sources;
        List links = this.links;
        Bundle bundle = new Bundle();
        bundle.putString("NEWS_CLICKED", "TRUE");
        FirebaseAnalytics firebaseAnalytics = trendingAdapter.analytics;
        // This path requires analytics to be non-null; if it is null, a NullPointerException is
        // thrown before any navigation.
        firebaseAnalytics.logEvent("GOOGLE_LOGS", bundle);
        Context context = trendingAdapter.context;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("SEARCH_QUERY", query);
        // These Serializable casts hold because the constructor only accepts ArrayList, which
        // implements Serializable.
        intent.putExtra("sourceList", (Serializable) sources);
        intent.putExtra("linkList", (Serializable) links);
        // As in ArticleLinkClickListener, the view gets the transition name and the context must
        // be an Activity. This branch and the else branch both assume context is non-null.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setTransitionName(context.getString(R.string.activity_view_trans));
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, context.getString(R.string.activity_view_trans)).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Taking ArrayList parameters, while the fields are typed as List, is what keeps the
     * Serializable casts in onClick valid.
     */
    public NewsClickListener(TrendingAdapter trendingAdapter, String query, ArrayList sourceList, ArrayList linkList) {
        this.owner = trendingAdapter;
        this.query = query;
        this.sources = sourceList;
        this.links = linkList;
    }
}
