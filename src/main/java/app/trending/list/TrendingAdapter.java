/*
 * Binds a JSON feed to cards in a RecyclerView, one card per array element. onCreateViewHolder
 * inflates a layout and holder chosen by kind. onBindViewHolder reads the element at the bound
 * position, fills text and image views, colours the first three positions, and attaches a click
 * listener built from the parsed values. Each bind also builds a native ad loader, but only one
 * fixed position requests an ad, and only while the SHOW_ADS preference is on. All other positions
 * hide their ad views. A JSONException hides the card instead of failing the bind.
 */
package app.trending.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.ads.AdLoadedListener;
import app.trending.handlers.ActionClickListener;
import app.trending.util.CompatActionBar;

import com.pelnerel.trending.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.vo;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.RedditDetailsModel;

import u6.b0_2;
import u6.f2_2;
import u6.g2_2;
import u6.q2_2;

/**
 * One adapter serves three feeds, chosen by kind at construction. Kind 0 is for entries with
 * normalizedtitle, extract and views. Kind 1 is for trend entries carrying an articles array. Any
 * other value is for posts wrapped in a data object. kind is final, so the holder created in
 * onCreateViewHolder always matches the cast made in onBindViewHolder.
 */
public final class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chosen once in the constructor and final. onCreateViewHolder and onBindViewHolder both
     * switch on it, so every holder passed to a bind has the type that the bind branch casts to.
     */
    public final int kind;
    /**
     * The array passed to the constructor, kept by reference. Positions index straight into it,
     * and its length is the item count.
     */
    public final JSONArray items;
    /**
     * The FragmentActivity given to the constructor. It is used for colours, Picasso loads, ad
     * loaders and SharedPreferences on every bind.
     */
    public final Context context;
    /**
     * Obtained once per adapter from the same context.
     */
    public final FirebaseAnalytics analytics;

    /**
     * All three branches store the same array, context and analytics instance. The only thing that
     * differs between kinds is the value of kind. For example, kinds 2 and 5 build identical
     * adapters, and both later take the default branches.
     */
    public TrendingAdapter(JSONArray jsonArray, FragmentActivity context, int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 2) {
                this.items = jsonArray;
                this.context = context;
                this.analytics = FirebaseAnalytics.getInstance(context);
                return;
            }
            this.items = jsonArray;
            this.context = context;
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            this.analytics = instance;
            return;
        }
        this.items = jsonArray;
        this.context = context;
        FirebaseAnalytics analyticsInstance = FirebaseAnalytics.getInstance(context);
        this.analytics = analyticsInstance;
    }

    @Override
    public final int getItemCount() {
        int i = this.kind;
        JSONArray jsonArray = this.items;
        switch (i) {
            case 0:
                return jsonArray.length();
            case 1:
                return jsonArray.length();
            default:
                return jsonArray.length();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int kind = this.kind;
        Context context = this.context;
        JSONArray jsonArray = this.items;
        switch (kind) {
            case 0:
                // This cast is valid because onCreateViewHolder returns a NewsViewHolder when kind
                // is 0.
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                CardView newsCardView = newsViewHolder.cardView;
                try {
                    // 0 is View.VISIBLE. A recycled card may have been set to GONE (8) by an
                    // earlier failed bind, so it must be shown again before it is refilled.
                    newsCardView.setVisibility(0);
                    // Entries of this kind have no source, so the source line is hidden.
                    newsViewHolder.sourceView.setVisibility(8);
                    String title = jsonArray.getJSONObject(i).getString("normalizedtitle");
                    // When thumbnail is missing this stays null, and Picasso shows only the wiki
                    // logo placeholder set below.
                    String thumbnail = jsonArray.getJSONObject(i).has("thumbnail") ? jsonArray.getJSONObject(i).getJSONObject("thumbnail").getString("source") : null;
                    String extract = jsonArray.getJSONObject(i).getString("extract");
                    String views = jsonArray.getJSONObject(i).getString("views");
                    String link = "https://en.m.wikipedia.org/wiki/" + jsonArray.getJSONObject(i).getString("title");
                    TextView descView = newsViewHolder.descView;
                    TextView titleView = newsViewHolder.titleView;
                    // Positions 0, 1 and 2 get yellow, blue and red cards with white text; all
                    // others get a white card with black text. Every case sets all the colours, so
                    // a recycled holder never keeps the colours of its previous position.
                    switch (i) {
                        case 0:
                            newsCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_yellow));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 1:
                            newsCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_blue));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 2:
                            newsCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_red));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        default:
                            newsCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_white));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            break;
                    }
                    titleView.setText(title);
                    // The extract may contain HTML markup, so it is rendered with Html.fromHtml
                    // instead of set as plain text.
                    descView.setText(Html.fromHtml(extract));
                    // For example, views "1234567" displays as "1,234,567 views". A views value
                    // that does not parse as an int throws NumberFormatException, which the
                    // JSONException handler does not catch.
                    newsViewHolder.hitsView.setText(new DecimalFormat("#,###,###").format(Integer.parseInt(views)) + " views");
                    RequestCreator request = Picasso.with(context).load(thumbnail);
                    request.placeholder(R.drawable.ic_wiki_logo);
                    request.into(newsViewHolder.thumbnailView);
                    // The click listener receives this adapter, the display title and the built
                    // link.
                    newsViewHolder.itemLayout.setOnClickListener(new ArticleLinkClickListener(this, title, link));
                    // A loader is built on every bind, but it is only used when the position is 3.
                    AdLoader adLoader = null;
                    if (context != null) {
                        b0_2 builder = (b0_2) new u6.h_2(u6.l_2.f.b, context, "ca-app-pub-0000000000000000/0000000000", new vo()).d(context, false);
                        try {
                            // A RemoteException at any of these three builder steps is logged and
                            // the next step still runs. The ad row is then wired with whatever
                            // steps succeeded. The listener here gets code 2 and this holder.
                            builder.v1(new vl(1, new AdLoadedListener(2, newsViewHolder)));
                        } catch (RemoteException e) {
                            w6.b0_2.k("Failed to add google native ad listener", e);
                        }
                        try {
                            builder.k2(new q2_2(new AdVisibilityTask(newsViewHolder, 0)));
                        } catch (RemoteException e) {
                            w6.b0_2.k("Failed to set AdListener.", e);
                        }
                        try {
                            // If building throws, a loader from a separate construction is used
                            // instead, so adLoader is not left null after this block.
                            adLoader = new AdLoader(context, builder.a());
                        } catch (RemoteException e) {
                            w6.b0_2.h("Failed to build AdLoader.", e);
                            adLoader = new AdLoader(context, new f2_2(new g2_2()));
                        }
                    }
                    // Mode 0 is Context.MODE_PRIVATE. The preference file is read again on every
                    // bind, so a change to SHOW_ADS takes effect the next time a row binds.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("TRENDING_PREFS", 0);
                    // Only position 3 carries an ad. An absent SHOW_ADS key counts as true, so ads
                    // load unless the flag was stored as false.
                    if (i == 3) {
                        if (!(sharedPreferences != null && sharedPreferences.getBoolean("SHOW_ADS", true))) {
                            newsViewHolder.adCardView.setVisibility(8);
                            newsViewHolder.adTemplateView.setVisibility(8);
                            return;
                        }
                        if (adLoader != null) {
                            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                            return;
                        }
                        return;
                    }
                    // Every other position hides both ad views. This is needed because a recycled
                    // holder may still show an ad from position 3.
                    newsViewHolder.adCardView.setVisibility(8);
                    newsViewHolder.adTemplateView.setVisibility(8);
                    return;
                } catch (JSONException e) {
                    // The card is hidden while the holder itself stays in the list, so the row
                    // takes no space.
                    newsCardView.setVisibility(8);
                    return;
                }
            case 1:
                // This cast is valid because onCreateViewHolder returns a ListViewHolder when kind
                // is 1.
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                CardView trendCardView = listViewHolder.cardView;
                try {
                    trendCardView.setVisibility(0);
                    String query = jsonArray.getJSONObject(i).getJSONObject("title").getString("query");
                    String imageUrl;
                    // imageUrl is null unless both the image object and its imageUrl key are
                    // present.
                    if (jsonArray.getJSONObject(i).has("image") && jsonArray.getJSONObject(i).getJSONObject("image").has("imageUrl")) {
                        imageUrl = jsonArray.getJSONObject(i).getJSONObject("image").getString("imageUrl");
                    } else {
                        imageUrl = null;
                    }
                    // The description and source come from the first article. An empty articles
                    // array makes getJSONObject(0) throw JSONException, which hides the card.
                    String articleTitle = jsonArray.getJSONObject(i).getJSONArray("articles").getJSONObject(0).getString("title");
                    String traffic = jsonArray.getJSONObject(i).getString("formattedTraffic");
                    String source = jsonArray.getJSONObject(i).getJSONArray("articles").getJSONObject(0).getString("source");
                    // Raw lists holding strings. sources and links are filled in the same loop, so
                    // the entry at each index in one list belongs with the same index in the
                    // other.
                    ArrayList sources = new ArrayList();
                    ArrayList links = new ArrayList();
                    JSONArray articles = jsonArray.getJSONObject(i).getJSONArray("articles");
                    // The two loops differ only in their bound, which works out to min(length, 3).
                    // For example, five articles keep the first three, and two articles keep both.
                    if (articles.length() > 3) {
                        for (int j = 0; j < 3; j++) {
                            String articleSource = articles.getJSONObject(j).getString("source");
                            String articleLink = articles.getJSONObject(j).getString("url");
                            sources.add(articleSource);
                            links.add(articleLink);
                        }
                    } else {
                        int length = articles.length();
                        for (int j = 0; j < length; j++) {
                            String articleSource = articles.getJSONObject(j).getString("source");
                            String articleLink = articles.getJSONObject(j).getString("url");
                            sources.add(articleSource);
                            links.add(articleLink);
                        }
                    }
                    TextView sourceView = listViewHolder.sourceView;
                    TextView descView = listViewHolder.descView;
                    TextView titleView = listViewHolder.titleView;
                    // Same position colouring as kind 0, applied here to the source line as well.
                    switch (i) {
                        case 0:
                            trendCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_yellow));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 1:
                            trendCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_blue));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 2:
                            trendCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_red));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        default:
                            trendCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_white));
                            titleView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            break;
                    }
                    titleView.setText(query);
                    descView.setText(Html.fromHtml(articleTitle));
                    // formattedTraffic is shown exactly as it arrives, for example "200K+" becomes
                    // "200K+ searches".
                    listViewHolder.hitsView.setText(traffic + " searches");
                    sourceView.setText("- " + source);
                    // An empty string counts as no image. In that case the bundled Google logo is
                    // loaded directly, rather than used only as a placeholder.
                    if (imageUrl != null && imageUrl.length() > 0) {
                        RequestCreator request = Picasso.with(context).load(imageUrl);
                        request.placeholder(R.mipmap.google_logo);
                        request.into(listViewHolder.thumbnailView);
                    } else {
                        // No image in the trend: show the bundled logo instead
                        Picasso.with(context).load(R.mipmap.google_logo).into(listViewHolder.thumbnailView);
                    }
                    // The listener gets the query together with the index-paired source and link
                    // lists built above.
                    listViewHolder.itemLayout.setOnClickListener(new NewsClickListener(this, query, sources, links));
                    fa.e_2.p(context, "context cannot be null");
                    // The same ad setup as kind 0, with listener codes 3 and 1. There is no
                    // context null check here.
                    b0_2 builder = (b0_2) new u6.h_2(u6.l_2.f.b, context, "ca-app-pub-0000000000000000/0000000000", new vo()).d(context, false);
                    try {
                        builder.v1(new vl(1, new AdLoadedListener(3, listViewHolder)));
                    } catch (RemoteException e) {
                        w6.b0_2.k("Failed to add google native ad listener", e);
                    }
                    try {
                        builder.k2(new q2_2(new AdVisibilityTask(listViewHolder, 1)));
                    } catch (RemoteException e) {
                        w6.b0_2.k("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader = null;
                    try {
                        adLoader = new AdLoader(context, builder.a());
                    } catch (RemoteException e) {
                        w6.b0_2.h("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(context, new f2_2(new g2_2()));
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences("TRENDING_PREFS", 0);
                    // Position 3 again. When SHOW_ADS is on, the loader from above is always
                    // non-null at this point.
                    if (i == 3) {
                        if (!(sharedPreferences != null && sharedPreferences.getBoolean("SHOW_ADS", true))) {
                            listViewHolder.adCardView.setVisibility(8);
                            listViewHolder.adTemplateView.setVisibility(8);
                            return;
                        } else {
                            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                            return;
                        }
                    }
                    // All other positions hide both ad views, so recycled holders drop any ad from
                    // position 3.
                    listViewHolder.adCardView.setVisibility(8);
                    listViewHolder.adTemplateView.setVisibility(8);
                    return;
                } catch (JSONException e) {
                    trendCardView.setVisibility(8);
                    return;
                }
            default:
                // This cast is valid because onCreateViewHolder returns an ArticleViewHolder for
                // any kind other than 0 and 1.
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                CardView postCardView = articleViewHolder.cardView;
                try {
                    articleViewHolder.itemView.setVisibility(0);
                    // Only the data object is required here. optString returns "" for a missing
                    // key and optLong returns 0, so other missing fields do not throw.
                    JSONObject data = jsonArray.getJSONObject(i).getJSONObject("data");
                    String title = data.optString("title");
                    String thumbnail = data.optString("thumbnail");
                    String url = data.optString("url");
                    String ups = data.optString("ups");
                    String subreddit = data.optString("subreddit");
                    String selfText = data.optString("selftext");
                    String isSelf = data.optString("is_self");
                    String id = data.optString("id");
                    String author = data.optString("author");
                    long createdUtc = data.optLong("created_utc");
                    // For example, ups "15234" becomes "15,234". A missing ups gives "", and
                    // Integer.parseInt("") throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    String hits = new DecimalFormat("#,###,###").format(Integer.parseInt(ups));
                    // Collects the parsed values for the click listener. The media branches below
                    // fill at most one of gifUrl, imageUrl or videoId, or overwrite selfText.
                    RedditDetailsModel post = new RedditDetailsModel();
                    post.id = id;
                    post.title = title;
                    post.url = url;
                    post.score = hits;
                    post.subreddit = subreddit;
                    post.selfText = selfText;
                    post.author = author;
                    post.created = CompatActionBar.formatTimestamp(createdUtc);
                    // Branch order matters. Gif hosts are checked first. A reddit_video inside
                    // media is checked next, and when present it wins through the final else. Only
                    // posts with neither fall through to the URL-based checks.
                    if (url.contains("gfycat") || (Objects.equals(data.getString("domain"), "i.redd.it") && url.contains("gif"))) {
                        // Without reddit_video_preview in the preview, gifUrl stays unset.
                        if (data.optJSONObject("preview") != null && data.getJSONObject("preview").has("reddit_video_preview")) {
                            post.gifUrl = data.getJSONObject("preview").getJSONObject("reddit_video_preview").optString("scrubber_media_url");
                        }
                    } else if (data.optJSONObject("media") == null || data.getJSONObject("media").optJSONObject("reddit_video") == null) {
                        if (url.contains("gif")) {
                            // .gifv must be replaced first. Otherwise ".gif" would match inside it
                            // and turn "a.gifv" into "a.mp4v". With this order, "a.gifv" becomes
                            // "a.mp4" and "b.gif" becomes "b.mp4".
                            String replaced = url.replace(".gifv", ".mp4");
                            post.gifUrl = replaced.replace(".gif", ".mp4");
                        } else if (url.contains(".jpg") || url.contains(".png") || url.contains("imgur")) {
                            // A URL ending in .jpg is used directly. Any other URL here, such as a
                            // .png or an imgur page, takes the first preview image's source URL
                            // with &amp; decoded to &. If there is no preview, imageUrl stays
                            // unset.
                            if (url.endsWith(".jpg")) {
                                post.imageUrl = url;
                            } else if (data.optJSONObject("preview") != null) {
                                String previewUrl = data.getJSONObject("preview").getJSONArray("images").getJSONObject(0).getJSONObject("source").getString("url");
                                post.imageUrl = previewUrl.replace("&amp;", "&");
                            }
                        } else if (Objects.equals(isSelf, "true")) {
                            // selfText comes from optString, so it is never null. An empty self
                            // post shows its title instead. The else branch stores the same value
                            // that was already assigned.
                            if (selfText == null || Objects.equals(selfText, "")) {
                                post.selfText = title;
                            } else {
                                post.selfText = selfText;
                            }
                        } else if (Objects.equals(data.getString("domain"), "youtube.com") || Objects.equals(data.getString("domain"), "youtu.be")) {
                            Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(url);
                            post.videoId = matcher.find() ? matcher.group() : null;
                        }
                    } else {
                        // The media object holds a reddit_video here. A missing fallback_url
                        // throws JSONException and hides the card.
                        post.gifUrl = data.getJSONObject("media").getJSONObject("reddit_video").getString("fallback_url");
                    }
                    TextView authorView = articleViewHolder.authorTv;
                    TextView sourceView = articleViewHolder.sourceTv;
                    TextView descView = articleViewHolder.descTv;
                    // Same position colouring as the other kinds, applied here to the description,
                    // subreddit and author lines.
                    switch (i) {
                        case 0:
                            postCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_yellow));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            authorView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 1:
                            postCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_blue));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            authorView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        case 2:
                            postCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_red));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            authorView.setTextColor(context.getResources().getColor(R.color.trending_white));
                            break;
                        default:
                            postCardView.setCardBackgroundColor(context.getResources().getColor(R.color.trending_white));
                            descView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            sourceView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            authorView.setTextColor(context.getResources().getColor(R.color.trending_black));
                            break;
                    }
                    descView.setText(Html.fromHtml(title));
                    sourceView.setText(subreddit);
                    RequestCreator request = Picasso.with(context).load(thumbnail);
                    request.placeholder(R.drawable.ic_reddit_logo);
                    request.into(articleViewHolder.thumbnailIv);
                    authorView.setText("- " + author);
                    articleViewHolder.hitsTv.setText(hits + " upvotes");
                    // The click listener gets this adapter, code 4 and the parsed post.
                    articleViewHolder.mainListItem.setOnClickListener(new ActionClickListener(this, 4, post));
                    fa.e_2.p(context, "context cannot be null");
                    // The same ad setup as the other kinds, with listener codes 4 and 2.
                    b0_2 builder = (b0_2) new u6.h_2(u6.l_2.f.b, context, "ca-app-pub-0000000000000000/0000000000", new vo()).d(context, false);
                    try {
                        builder.v1(new vl(1, new AdLoadedListener(4, articleViewHolder)));
                    } catch (RemoteException e) {
                        w6.b0_2.k("Failed to add google native ad listener", e);
                    }
                    try {
                        builder.k2(new q2_2(new AdVisibilityTask(articleViewHolder, 2)));
                    } catch (RemoteException e) {
                        w6.b0_2.k("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader = null;
                    try {
                        adLoader = new AdLoader(context, builder.a());
                    } catch (RemoteException e) {
                        w6.b0_2.h("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(context, new f2_2(new g2_2()));
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences("TRENDING_PREFS", 0);
                    // This kind puts its ad at position 5, not 3. If the position is different or
                    // SHOW_ADS is off, the code falls through and hides both ad views.
                    if (i == 5) {
                        if (sharedPreferences != null && sharedPreferences.getBoolean("SHOW_ADS", true)) {
                            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                            return;
                        }
                    }
                    articleViewHolder.adCardView.setVisibility(8);
                    articleViewHolder.nativeAdTemplate.setVisibility(8);
                    return;
                } catch (JSONException e) {
                    // Only the card is hidden, not the whole itemView that was made visible at the
                    // start of the bind.
                    postCardView.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                View newsItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
                return new NewsViewHolder(newsItemView);
            case 1:
                View trendItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
                return new ListViewHolder(trendItemView);
            default:
                View postItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reddit_list_item, parent, false);
                return new ArticleViewHolder(postItemView);
        }
    }
}
