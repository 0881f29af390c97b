/*
 * Makes the ad views of one list row visible when the ad callback fires its show event. The kind
 * code picks which holder class the holder is cast to, and both the ad template and the ad card
 * are switched on.
 */
package app.trending.list;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdLoadFailure;

public final class AdVisibilityTask extends AdCallback {
    // Selects which holder type this task reveals the ad views of
    public final int kind;

    public final RecyclerView.ViewHolder holder;

    public AdVisibilityTask(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void showAdViews() {
        int i = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        // 0 means NewsViewHolder, 1 ListViewHolder, 2 ArticleViewHolder, and any other value
        // VideoViewHolder. If kind and holder don't match, the cast throws ClassCastException. The
        // value 0 passed to setVisibility is View.VISIBLE.
        switch (i) {
            case 0:
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                newsViewHolder.adTemplateView.setVisibility(0);
                newsViewHolder.adCardView.setVisibility(0);
                return;
            case 1:
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                listViewHolder.adTemplateView.setVisibility(0);
                listViewHolder.adCardView.setVisibility(0);
                return;
            case 2:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                articleViewHolder.nativeAdTemplate.setVisibility(0);
                articleViewHolder.adCardView.setVisibility(0);
                return;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.adTemplateView.setVisibility(0);
                videoViewHolder.adCardView.setVisibility(0);
                return;
        }
    }

    /**
     * Does nothing with the failure, so the ad views keep whatever visibility they already had.
     */
    @Override
    public final void onReady(AdLoadFailure failure) {
    }
}
