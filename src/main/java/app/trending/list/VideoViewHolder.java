/*
 * Looks up every view of one video row once, in the constructor, so binding code reads fields
 * instead of calling findViewById again. A cast throws ClassCastException if the layout holds a
 * different view type under an id. A missing id leaves that field null. moreButton and shareView
 * refer to the same object, so a listener set on one is set on the other.
 */
package app.trending.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.trending.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the views of one video row (layout video_list_item). The share icon is one view, set as
 * shareView and clicked as moreButton. AdVisibilityTask's default kind reveals the two ad views.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView duration;
    public final TextView channelName;
    public final TextView viewCount;
    public final TextView likeCount;
    public final CardView card;
    public final View container;
    public final ImageView thumbnail;
    /**
     * Typed as ImageView so its icon can be set.
     */
    public final ImageView shareView;
    /**
     * Typed as View, because only a click listener is attached through it.
     */
    public final View moreButton;
    /**
     * The native ad views are looked up along with the content views. This lets one holder type
     * serve rows that show an ad.
     */
    public final TemplateView adTemplateView;
    public final CardView adCardView;

    public VideoViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.title_tv);
        this.duration = (TextView) view.findViewById(R.id.duration_tv);
        this.channelName = (TextView) view.findViewById(R.id.channel_tv);
        this.viewCount = (TextView) view.findViewById(R.id.views_tv);
        this.likeCount = (TextView) view.findViewById(R.id.likes_tv);
        this.card = (CardView) view.findViewById(R.id.card_view);
        this.container = view.findViewById(R.id.mainListItem_ll);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_iv);
        this.shareView = (ImageView) view.findViewById(R.id.share_iv);
        this.moreButton = this.shareView;
        this.adTemplateView = (TemplateView) view.findViewById(R.id.native_ad_template_item);
        this.adCardView = (CardView) view.findViewById(R.id.adCard_view);
    }
}
