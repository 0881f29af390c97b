/*
 * A click only tells the pager's adapter that its data changed; nothing is fetched here directly.
 */
package app.trending.handlers;

import android.view.View;

import com.pelnerel.trending.TrendingMediaFragment;

/**
 * TrendingMediaFragment's refresh button: the pager rebuilds its pages, which load again.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final TrendingMediaFragment fragment;

    public ViewClickListener(int kind, TrendingMediaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Before the pager or its adapter exists, a click does nothing.
        if (fragment.viewPager != null && fragment.viewPager.getAdapter() != null) {
            fragment.viewPager.getAdapter().notifyDataSetChanged();
        }
    }
}
