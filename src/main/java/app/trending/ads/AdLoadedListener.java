/*
 * Keeps one row's holder and kind from creation. Each loaded ad then casts the holder by that kind
 * and gives the ad to the row's template view, so the holder type must agree with the kind.
 */
package app.trending.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.trending.list.ArticleViewHolder;
import app.trending.list.ListViewHolder;
import app.trending.list.NewsViewHolder;
import app.trending.list.VideoViewHolder;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad to the template of the row it was requested for. The kind must match
 * the holder: 2 NewsViewHolder, 3 ListViewHolder, 4 ArticleViewHolder, 5 VideoViewHolder.
 */
public final class AdLoadedListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public AdLoadedListener(int kind, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public final void onNativeAdLoaded(NativeAd ad) {
        switch (this.kind) {
            // Kinds 2 and 3 both use a field named adTemplateView, but on different holder
            // classes, so each case needs its own cast.
            case 2:
                ((NewsViewHolder) this.holder).adTemplateView.setNativeAd(ad);
                return;
            case 3:
                ((ListViewHolder) this.holder).adTemplateView.setNativeAd(ad);
                return;
            // Only ArticleViewHolder names its template nativeAdTemplate; every other holder uses
            // adTemplateView.
            case 4:
                ((ArticleViewHolder) this.holder).nativeAdTemplate.setNativeAd(ad);
                return;
            // Every kind other than 2, 3 and 4, such as 5, ends up here, so any other kind is
            // treated as a video row and needs a VideoViewHolder or the cast fails.
            default:
                ((VideoViewHolder) this.holder).adTemplateView.setNativeAd(ad);
        }
    }
}
