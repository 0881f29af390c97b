/*
 * Keeps direct references to the child views of one inflated row, found once when the holder is
 * built so that binding code can fill them without searching the view tree again. Besides the text
 * and thumbnail views, it holds the row layout, its card, and a separate card that holds a native
 * ad template.
 */
package app.trending.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.trending.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final TextView descTv;
    public final TextView hitsTv;
    public final TextView sourceTv;
    public final TextView authorTv;
    public final ImageView thumbnailIv;
    public final RelativeLayout mainListItem;
    public final CardView cardView;
    public final TemplateView nativeAdTemplate;
    public final CardView adCardView;

    /**
     * Each lookup is cast to the declared view type. An id absent from the inflated layout leaves
     * its field null, while a view of another class makes the cast throw ClassCastException.
     */
    public ArticleViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.hits_tv);
        this.hitsTv = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.desc_tv);
        this.descTv = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.source_tv);
        this.sourceTv = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.author_tv);
        this.authorTv = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.thumbnail_iv);
        this.thumbnailIv = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.mainListItem_ll);
        this.mainListItem = (RelativeLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.card_view);
        this.cardView = (CardView) findViewById7;
        View findViewById8 = view.findViewById(R.id.native_ad_template_item);
        this.nativeAdTemplate = (TemplateView) findViewById8;
        View findViewById9 = view.findViewById(R.id.adCard_view);
        this.adCardView = (CardView) findViewById9;
    }


}
