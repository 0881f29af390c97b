/*
 * Holds the child views of one list row: text fields, thumbnail, layout, card, and a native ad
 * template with its card. Each view is looked up once when the holder is built, so later binding
 * can read the fields directly.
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

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView hitsView;
    public final TextView descView;
    public final TextView sourceView;
    public final ImageView thumbnailView;
    public final RelativeLayout itemLayout;
    public final CardView cardView;
    public final TemplateView adTemplateView;
    public final CardView adCardView;

    /**
     * Each findViewById happens once per holder, not on every bind. If an id is missing from the
     * inflated layout, that field is null. If a view has a different type, the cast throws
     * ClassCastException.
     */
    public ListViewHolder(View view) {
        super(view);
        View title = view.findViewById(R.id.title_tv);
        this.titleView = (TextView) title;
        View hits = view.findViewById(R.id.hits_tv);
        this.hitsView = (TextView) hits;
        View desc = view.findViewById(R.id.desc_tv);
        this.descView = (TextView) desc;
        View source = view.findViewById(R.id.source_tv);
        this.sourceView = (TextView) source;
        View thumbnail = view.findViewById(R.id.thumbnail_iv);
        this.thumbnailView = (ImageView) thumbnail;
        View listItem = view.findViewById(R.id.mainListItem_ll);
        this.itemLayout = (RelativeLayout) listItem;
        View card = view.findViewById(R.id.card_view);
        this.cardView = (CardView) card;
        // These are the same ad ids NewsViewHolder uses. AdVisibilityTask with kind 1 sets both of
        // these views visible.
        View adTemplate = view.findViewById(R.id.native_ad_template_item);
        this.adTemplateView = (TemplateView) adTemplate;
        View adCard = view.findViewById(R.id.adCard_view);
        this.adCardView = (CardView) adCard;
    }
}
