/*
 * Binds one of two feeds to a RecyclerView, and the constructor that runs fixes the mode: a JSON
 * array of comment objects or a list of tweet Status objects. onCreateViewHolder picks the row
 * layout and holder from that mode, getItemCount counts the items, and onBindViewHolder fills a
 * holder by casting both the holder and the item source to the mode's types. For comments, binding
 * walks each item's nested replies and shows at most three direct children with at most three
 * replies each, hiding blocks that have nothing to show. For tweets it fills names, date, text and
 * counts, loads the profile image and first media image, and attaches click listeners that receive
 * this adapter.
 */
package app.trending.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.handlers.ActionClickListener;
import app.trending.util.CompatActionBar;

import com.pelnerel.trending.R;
import com.pelnerel.trending.RedditArticlesActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.MediaEntity;
import twitter4j.Status;
import twitter4j.User;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: Reddit comments (items is a JSONArray), 1: tweets (items is a List of Status)
    public final int viewType;
    /**
     * Used to get image loaders and convert dp sizes while binding, and read by
     * SaveImageClickListener to check permission and build its dialog.
     */
    public final Context context;
    /**
     * Held as Object and cast on every access, so its runtime type must match viewType: a
     * JSONArray in mode 0, a List of Status otherwise.
     */
    public final Object items;

    /**
     * Tweet mode. The list is stored as given, not copied, and may be null, which gives an empty
     * feed.
     */
    public FeedAdapter(FragmentActivity context, List items) {
        this.viewType = 1;
        this.items = items;
        this.context = context;
    }

    /**
     * Row count: one row per comment in comment mode. In tweet mode a null list gives zero.
     */
    @Override
    public final int getItemCount() {
        List list;
        switch (this.viewType) {
            case 0: {
                // Each array element is one row, however many nested replies it carries.
                return ((JSONArray) this.items).length();
            }
            default: {
                list = (List) this.items;
                return list != null ? list.size() : 0;
            }
        }
    }


    /**
     * Chooses the branch from viewType, not from the holder, so the holder must be the kind
     * onCreateViewHolder made for the same mode. Each bind sets visibility for every block it
     * reaches, since a recycled holder still carries the state of the row it showed last.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                // Throws ClassCastException if the holder was made for the other mode.
                final CommentViewHolder trendingViewHolder = (CommentViewHolder) holder;
                JSONObject replies;
                JSONObject commentChild1;
                try {
                    // getString and getLong throw JSONException when a field is missing. The catch
                    // below then ends the bind, and any view not yet set keeps the text it had
                    // from its previous row.
                    String body = ((JSONArray) this.items).getJSONObject(position).getJSONObject("data").getString("body");
                    String author = ((JSONArray) this.items).getJSONObject(position).getJSONObject("data").getString("author");
                    String ups = ((JSONArray) this.items).getJSONObject(position).getJSONObject("data").getString("ups");
                    long created = ((JSONArray) this.items).getJSONObject(position).getJSONObject("data").getLong("created_utc");
                    // Html.fromHtml renders markup in the body as styled text instead of showing
                    // the tags.
                    trendingViewHolder.commentTv.setText(Html.fromHtml(body));
                    // Author "a" with ups "12" shows as "a  12 upvotes " followed by the text from
                    // CompatActionBar.formatTimestamp.
                    trendingViewHolder.commentInfoTv.setText(author + "  " + ups + " upvotes " + CompatActionBar.formatTimestamp(created));
                    // optJSONObject returns null both when replies is absent and when it holds a
                    // non-object such as a string. The three child blocks, with the reply rows
                    // inside them, are then hidden.
                    replies = ((JSONArray) this.items).getJSONObject(position).getJSONObject("data").optJSONObject("replies");
                    if (replies == null) {
                        trendingViewHolder.child1Layout.setVisibility(8);
                        trendingViewHolder.child2Layout.setVisibility(8);
                        trendingViewHolder.child3Layout.setVisibility(8);
                        return;
                    }
                    // The first direct child is index 0 of replies.data.children. optJSONObject
                    // gives null for an empty array or a non-object entry, while a missing data or
                    // children key throws and ends the bind.
                    commentChild1 = replies.getJSONObject("data").getJSONArray("children").optJSONObject(0);
                } catch (JSONException ex) {
                    return;
                }
                // Local copies of the first child's row views. Visibility 0 below is View.VISIBLE
                // and 8 is View.GONE, so hidden blocks take no space.
                final View reply1_3Layout = trendingViewHolder.reply1_3Layout;
                final View child1Layout = trendingViewHolder.child1Layout;
                final View reply1_2Layout = trendingViewHolder.reply1_2Layout;
                final View reply1_1Layout = trendingViewHolder.reply1_1Layout;
                JSONObject commentChild2;
                try {
                    if (commentChild1 != null) {
                        // Unlike the top-level comment, the child's fields are read with optString
                        // and optLong, so a missing field gives an empty string or 0 instead of
                        // throwing. A child lacking body therefore reaches the length test as
                        // empty and is hidden with its replies.
                        String commentBody = commentChild1.getJSONObject("data").optString("body");
                        String commentAuthor = commentChild1.getJSONObject("data").optString("author");
                        String commentUps = commentChild1.getJSONObject("data").optString("ups");
                        long commentCreated = commentChild1.getJSONObject("data").optLong("created_utc");
                        if (commentBody.length() != 0) {
                            // Shown again explicitly, since a previous bind of this recycled
                            // holder may have hidden it.
                            child1Layout.setVisibility(0);
                            trendingViewHolder.child1Tv.setText(Html.fromHtml(commentBody));
                            // Same info format as the top-level comment, with 0 passed as the time
                            // when created_utc is missing, because optLong was used.
                            trendingViewHolder.child1InfoTv.setText(commentAuthor + "  " + commentUps + " upvotes " + CompatActionBar.formatTimestamp(commentCreated));
                            JSONObject repliesChild1 = commentChild1.getJSONObject("data").optJSONObject("replies");
                            // With no nested replies object, the three reply1 rows are hidden.
                            if (repliesChild1 != null) {
                                // Each reply is first tested with optString on body, and only a
                                // non-empty body leads to the getString reads. A reply that has a
                                // body but no author, ups or created_utc throws there, and the
                                // bind stops before the second and third children are touched.
                                JSONObject repliesSubChild1_1 = repliesChild1.getJSONObject("data").getJSONArray("children").optJSONObject(0);
                                if (repliesSubChild1_1 != null) {
                                    String replyText = repliesSubChild1_1.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        // body is present once the optString test passed, so only
                                        // author, ups and created_utc can throw in these reads.
                                        String replyBody = repliesSubChild1_1.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild1_1.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild1_1.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild1_1.getJSONObject("data").getLong("created_utc");
                                        reply1_1Layout.setVisibility(0);
                                        trendingViewHolder.reply1_1Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply1_1InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply1_1Layout.setVisibility(8);
                                    }
                                } else {
                                    reply1_1Layout.setVisibility(8);
                                }
                                // Replies are taken by fixed index 0, 1 and 2, so a fourth or
                                // later reply is never shown. An index past the end gives null and
                                // hides that row; with two replies, for example, the third row is
                                // hidden.
                                JSONObject repliesSubChild1_2 = repliesChild1.getJSONObject("data").getJSONArray("children").optJSONObject(1);
                                if (repliesSubChild1_2 != null) {
                                    String replyText = repliesSubChild1_2.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        String replyBody = repliesSubChild1_2.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild1_2.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild1_2.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild1_2.getJSONObject("data").getLong("created_utc");
                                        reply1_2Layout.setVisibility(0);
                                        trendingViewHolder.reply1_2Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply1_2InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply1_2Layout.setVisibility(8);
                                    }
                                } else {
                                    reply1_2Layout.setVisibility(8);
                                }
                                JSONObject repliesSubChild1_3 = repliesChild1.getJSONObject("data").getJSONArray("children").optJSONObject(2);
                                if (repliesSubChild1_3 != null) {
                                    String replyText = repliesSubChild1_3.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        String replyBody = repliesSubChild1_3.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild1_3.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild1_3.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild1_3.getJSONObject("data").getLong("created_utc");
                                        reply1_3Layout.setVisibility(0);
                                        trendingViewHolder.reply1_3Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply1_3InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply1_3Layout.setVisibility(8);
                                    }
                                } else {
                                    reply1_3Layout.setVisibility(8);
                                }
                            } else {
                                reply1_1Layout.setVisibility(8);
                                reply1_2Layout.setVisibility(8);
                                reply1_3Layout.setVisibility(8);
                            }
                        } else {
                            // Reached when the first child exists but optString gave an empty
                            // body. Its block and reply rows are hidden together.
                            child1Layout.setVisibility(8);
                            reply1_1Layout.setVisibility(8);
                            reply1_2Layout.setVisibility(8);
                            reply1_3Layout.setVisibility(8);
                        }
                    } else {
                        child1Layout.setVisibility(8);
                        reply1_1Layout.setVisibility(8);
                        reply1_2Layout.setVisibility(8);
                        reply1_3Layout.setVisibility(8);
                    }
                    // The second direct child comes from the same top-level replies object as the
                    // first, at index 1. A reply list with one child gives null here.
                    commentChild2 = replies.getJSONObject("data").getJSONArray("children").optJSONObject(1);
                } catch (JSONException ex) {
                    // A JSON error in the first child's block ends the bind here, so the second
                    // and third children keep their previous state.
                    return;
                }
                final View reply2_3Layout = trendingViewHolder.reply2_3Layout;
                final View child2Layout = trendingViewHolder.child2Layout;
                final View reply2_2Layout = trendingViewHolder.reply2_2Layout;
                final View reply2_1Layout = trendingViewHolder.reply2_1Layout;
                JSONObject commentChild3;
                try {
                    // Same steps as the first child, using the reply2 rows. A JSON error in this
                    // block returns before the third child is read.
                    if (commentChild2 != null) {
                        String commentBody = commentChild2.getJSONObject("data").optString("body");
                        String commentAuthor = commentChild2.getJSONObject("data").optString("author");
                        String commentUps = commentChild2.getJSONObject("data").optString("ups");
                        long commentCreated = commentChild2.getJSONObject("data").optLong("created_utc");
                        if (commentBody.length() != 0) {
                            child2Layout.setVisibility(0);
                            trendingViewHolder.child2Tv.setText(Html.fromHtml(commentBody));
                            trendingViewHolder.child2InfoTv.setText(commentAuthor + "  " + commentUps + " upvotes " + CompatActionBar.formatTimestamp(commentCreated));
                            JSONObject repliesChild2 = commentChild2.getJSONObject("data").optJSONObject("replies");
                            if (repliesChild2 != null) {
                                JSONObject repliesSubChild2_1 = repliesChild2.getJSONObject("data").getJSONArray("children").optJSONObject(0);
                                if (repliesSubChild2_1 != null) {
                                    String replyText = repliesSubChild2_1.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        String replyBody = repliesSubChild2_1.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild2_1.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild2_1.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild2_1.getJSONObject("data").getLong("created_utc");
                                        reply2_1Layout.setVisibility(0);
                                        trendingViewHolder.reply2_1Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply2_1InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply2_1Layout.setVisibility(8);
                                    }
                                } else {
                                    reply2_1Layout.setVisibility(8);
                                }
                                JSONObject repliesSubChild2_2 = repliesChild2.getJSONObject("data").getJSONArray("children").optJSONObject(1);
                                if (repliesSubChild2_2 != null) {
                                    String replyText = repliesSubChild2_2.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        String replyBody = repliesSubChild2_2.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild2_2.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild2_2.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild2_2.getJSONObject("data").getLong("created_utc");
                                        reply2_2Layout.setVisibility(0);
                                        trendingViewHolder.reply2_2Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply2_2InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply2_2Layout.setVisibility(8);
                                    }
                                } else {
                                    reply2_2Layout.setVisibility(8);
                                }
                                JSONObject repliesSubChild2_3 = repliesChild2.getJSONObject("data").getJSONArray("children").optJSONObject(2);
                                if (repliesSubChild2_3 != null) {
                                    String replyText = repliesSubChild2_3.getJSONObject("data").optString("body");
                                    if (replyText.length() != 0) {
                                        String replyBody = repliesSubChild2_3.getJSONObject("data").getString("body");
                                        String replyAuthor = repliesSubChild2_3.getJSONObject("data").getString("author");
                                        String replyUps = repliesSubChild2_3.getJSONObject("data").getString("ups");
                                        long replyCreated = repliesSubChild2_3.getJSONObject("data").getLong("created_utc");
                                        reply2_3Layout.setVisibility(0);
                                        trendingViewHolder.reply2_3Tv.setText(Html.fromHtml(replyBody));
                                        trendingViewHolder.reply2_3InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    } else {
                                        reply2_3Layout.setVisibility(8);
                                    }
                                } else {
                                    reply2_3Layout.setVisibility(8);
                                }
                            } else {
                                reply2_1Layout.setVisibility(8);
                                reply2_2Layout.setVisibility(8);
                                reply2_3Layout.setVisibility(8);
                            }
                        } else {
                            child2Layout.setVisibility(8);
                            reply2_1Layout.setVisibility(8);
                            reply2_2Layout.setVisibility(8);
                            reply2_3Layout.setVisibility(8);
                        }
                    } else {
                        child2Layout.setVisibility(8);
                        reply2_1Layout.setVisibility(8);
                        reply2_2Layout.setVisibility(8);
                        reply2_3Layout.setVisibility(8);
                    }
                    // Index 2 is the last direct child bound; any fourth and later top-level
                    // children are not shown.
                    commentChild3 = replies.getJSONObject("data").getJSONArray("children").optJSONObject(2);
                } catch (JSONException ex) {
                    // Likewise, an error in the second child's block leaves the third child's
                    // views untouched.
                    return;
                }
                final View reply3_3Layout = trendingViewHolder.reply3_3Layout;
                final View child3Layout = trendingViewHolder.child3Layout;
                final View reply3_2Layout = trendingViewHolder.reply3_2Layout;
                final View reply3_1Layout = trendingViewHolder.reply3_1Layout;
                // The third child differs from the first two. It hides its reply rows and returns
                // early when it has no nested replies, and reply3_3 is hidden only after the if
                // below.
                try {
                    // A null third child, as when the top-level reply list has fewer than three
                    // entries, is hidden in the else branch.
                    if (commentChild3 != null) {
                        String commentBody = commentChild3.getJSONObject("data").optString("body");
                        String commentAuthor = commentChild3.getJSONObject("data").optString("author");
                        String commentUps = commentChild3.getJSONObject("data").optString("ups");
                        long commentCreated = commentChild3.getJSONObject("data").optLong("created_utc");
                        if (commentBody.length() != 0) {
                            child3Layout.setVisibility(0);
                            trendingViewHolder.child3Tv.setText(Html.fromHtml(commentBody));
                            trendingViewHolder.child3InfoTv.setText(commentAuthor + "  " + commentUps + " upvotes " + CompatActionBar.formatTimestamp(commentCreated));
                            JSONObject repliesChild3 = commentChild3.getJSONObject("data").optJSONObject("replies");
                            // Returns with reply3_1 to reply3_3 hidden.
                            if (repliesChild3 == null) {
                                reply3_1Layout.setVisibility(8);
                                reply3_2Layout.setVisibility(8);
                                reply3_3Layout.setVisibility(8);
                                return;
                            }
                            // From here the third child's replies are read as for the first two
                            // children, except that the third row has no else branches of its own.
                            JSONObject repliesSubChild3_1 = repliesChild3.getJSONObject("data").getJSONArray("children").optJSONObject(0);
                            if (repliesSubChild3_1 != null) {
                                String replyText = repliesSubChild3_1.getJSONObject("data").optString("body");
                                if (replyText.length() != 0) {
                                    String replyBody = repliesSubChild3_1.getJSONObject("data").getString("body");
                                    String replyAuthor = repliesSubChild3_1.getJSONObject("data").getString("author");
                                    String replyUps = repliesSubChild3_1.getJSONObject("data").getString("ups");
                                    long replyCreated = repliesSubChild3_1.getJSONObject("data").getLong("created_utc");
                                    reply3_1Layout.setVisibility(0);
                                    trendingViewHolder.reply3_1Tv.setText(Html.fromHtml(replyBody));
                                    trendingViewHolder.reply3_1InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                } else {
                                    reply3_1Layout.setVisibility(8);
                                }
                            } else {
                                reply3_1Layout.setVisibility(8);
                            }
                            JSONObject repliesSubChild3_2 = repliesChild3.getJSONObject("data").getJSONArray("children").optJSONObject(1);
                            if (repliesSubChild3_2 != null) {
                                String replyText = repliesSubChild3_2.getJSONObject("data").optString("body");
                                if (replyText.length() != 0) {
                                    String replyBody = repliesSubChild3_2.getJSONObject("data").getString("body");
                                    String replyAuthor = repliesSubChild3_2.getJSONObject("data").getString("author");
                                    String replyUps = repliesSubChild3_2.getJSONObject("data").getString("ups");
                                    long replyCreated = repliesSubChild3_2.getJSONObject("data").getLong("created_utc");
                                    reply3_2Layout.setVisibility(0);
                                    trendingViewHolder.reply3_2Tv.setText(Html.fromHtml(replyBody));
                                    trendingViewHolder.reply3_2InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                } else {
                                    reply3_2Layout.setVisibility(8);
                                }
                            } else {
                                reply3_2Layout.setVisibility(8);
                            }
                            // When this reply is null or its body is empty, no branch here handles
                            // it. Control falls out of the if, and reply3_3 is hidden by the step
                            // after it.
                            JSONObject repliesSubChild3_3 = repliesChild3.getJSONObject("data").getJSONArray("children").optJSONObject(2);
                            if (repliesSubChild3_3 != null) {
                                String replyText = repliesSubChild3_3.getJSONObject("data").optString("body");
                                if (replyText.length() != 0) {
                                    String replyBody = repliesSubChild3_3.getJSONObject("data").getString("body");
                                    String replyAuthor = repliesSubChild3_3.getJSONObject("data").getString("author");
                                    String replyUps = repliesSubChild3_3.getJSONObject("data").getString("ups");
                                    long replyCreated = repliesSubChild3_3.getJSONObject("data").getLong("created_utc");
                                    reply3_3Layout.setVisibility(0);
                                    trendingViewHolder.reply3_3Tv.setText(Html.fromHtml(replyBody));
                                    trendingViewHolder.reply3_3InfoTv.setText(replyAuthor + "  " + replyUps + " upvotes " + CompatActionBar.formatTimestamp(replyCreated));
                                    // Returns before the step after the if, which would otherwise
                                    // hide the reply row just shown.
                                    return;
                                }
                            }
                        } else {
                            // Leaves reply3_3 for the step after the outer if, which hides it in
                            // this case too.
                            child3Layout.setVisibility(8);
                            reply3_1Layout.setVisibility(8);
                            reply3_2Layout.setVisibility(8);
                        }
                    } else {
                        child3Layout.setVisibility(8);
                        reply3_1Layout.setVisibility(8);
                        reply3_2Layout.setVisibility(8);
                    }
                    // Reached when the third child is null, has an empty body, or has no usable
                    // third reply; in each case reply3_3 is hidden here.
                    reply3_3Layout.setVisibility(8);
                } catch (JSONException ex) {
                }
                // Whether the third block finished or threw, the comment bind ends here. A
                // JSONException in that block is dropped without hiding the rows it had not
                // reached yet.
                return;
            }
            default: {
                // Each field below looks the status up again with list.get(position) and its own
                // null checks. A null list, status or user therefore yields null for just that
                // field instead of throwing.
                final TweetViewHolder tweetViewHolder = (TweetViewHolder) holder;
                // Null when the tweet-mode constructor was given a null list; every read below
                // checks for that.
                final List list = (List) this.items;
                String mediaUrl = null;
                Status status;
                User user;
                String name;
                if (list != null && (status = (Status) list.get(position)) != null && (user = status.getUser()) != null) {
                    name = user.getName();
                } else {
                    name = null;
                }
                tweetViewHolder.nameTv.setText(name);
                String screenName;
                if (list != null && (status = (Status) list.get(position)) != null && (user = status.getUser()) != null) {
                    screenName = user.getScreenName();
                } else {
                    screenName = null;
                }
                // String concatenation turns a null screen name into the text @null.
                tweetViewHolder.screenNameTv.setText("@" + screenName);
                // The date is rendered with String.valueOf and then parsed back with this
                // US-locale pattern. Lenient parsing relaxes range checks on the fields.
                final DateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.US);
                simpleDateFormat.setLenient(true);
                try {
                    Date createdAt;
                    if (list != null && (status = (Status) list.get(position)) != null) {
                        createdAt = status.getCreatedAt();
                    } else {
                        createdAt = null;
                    }
                    // A null createdAt becomes the string null, which fails to parse. The catch
                    // below then leaves dateTv with whatever it showed before.
                    final Date parse = simpleDateFormat.parse(String.valueOf(createdAt));
                    final DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
                    final DateFormat dateFormat2 = new SimpleDateFormat("hh:mm a");
                    // Shows the time on a 12-hour clock with an AM or PM marker, then two spaces,
                    // then day, short month name and two-digit year. Both formatters use the
                    // default locale.
                    tweetViewHolder.dateTv.setText(dateFormat2.format(parse) + "  " + dateFormat.format(parse));
                }
                catch (ParseException ignored) {}
                String text;
                // Tweet text is set as plain text; unlike the comment bodies, it is not passed
                // through Html.fromHtml.
                if (list != null && (status = (Status) list.get(position)) != null) {
                    text = status.getText();
                } else {
                    text = null;
                }
                final TextView tweetTv = tweetViewHolder.tweetTv;
                tweetTv.setText(text);
                // Tapping the tweet text hands this adapter and the holder to ActionClickListener,
                // along with the code 5.
                tweetTv.setOnClickListener(new ActionClickListener(this, 5, tweetViewHolder));
                // Groups digits in threes, so 1234567 shows as 1,234,567 where the default
                // locale's grouping symbol is a comma.
                final Format decimalFormat = new DecimalFormat("#,###,###");
                Long favoriteCount;
                if (list != null && (status = (Status) list.get(position)) != null) {
                    // The int count is widened and boxed to Long so that the missing-status case
                    // can be null.
                    favoriteCount = (long) status.getFavoriteCount();
                } else {
                    favoriteCount = null;
                }
                final String format = decimalFormat.format(favoriteCount);
                Long retweetCount;
                if (list != null && (status = (Status) list.get(position)) != null) {
                    retweetCount = (long) status.getRetweetCount();
                } else {
                    retweetCount = null;
                }
                final String format2 = decimalFormat.format(retweetCount);
                tweetViewHolder.likesTv.setText(format);
                tweetViewHolder.retweetsTv.setText(format2);
                final Context context = this.context;
                final Picasso imageLoader = Picasso.with(context);
                String profileImageUrl;
                if (list != null && (status = (Status) list.get(position)) != null && (user = status.getUser()) != null) {
                    profileImageUrl = user.getBiggerProfileImageURLHttps();
                } else {
                    profileImageUrl = null;
                }
                // The larger profile image URL is loaded into profileIv, with a placeholder image
                // shown while the request runs.
                final RequestCreator profileRequest = imageLoader.load(profileImageUrl);
                profileRequest.placeholder(R.mipmap.twitter_logo);
                profileRequest.into(tweetViewHolder.profileIv);
                MediaEntity[] mediaEntities;
                // True only when the status exists and has at least one media entity. The lookup
                // below repeats those checks before reading the URL.
                final boolean hasMedia = list != null && (status = (Status) list.get(position)) != null
                        && (mediaEntities = status.getMediaEntities()) != null && mediaEntities.length != 0;
                final ImageView mediaIv = tweetViewHolder.mediaIv;
                if (hasMedia) {
                    // Made visible again because an earlier bind of this holder may have hidden
                    // it.
                    mediaIv.setVisibility(0);
                    final Picasso mediaLoader = Picasso.with(context);
                    if (list != null) {
                        Status mediaStatus = (Status) list.get(position);
                        if (mediaStatus != null) {
                            MediaEntity[] entities = mediaStatus.getMediaEntities();
                            if (entities != null) {
                                // Only the first media entity is shown, and any others are
                                // ignored. A null entity leaves mediaUrl null.
                                MediaEntity entity = entities[0];
                                if (entity != null) {
                                    mediaUrl = entity.getMediaURLHttps();
                                }
                            }
                        }
                    }
                    // mediaUrl is still null here when no first entity was found.
                    final RequestCreator mediaRequest = mediaLoader.load(mediaUrl);
                    mediaRequest.placeholder(R.mipmap.twitter_logo);
                    // Resize the attached image to 200dp x 200dp
                    final int width = (int) CompatActionBar.dpToPx(200.0f, context);
                    final int height = (int) CompatActionBar.dpToPx(200.0f, context);
                    // centerInside scales the picture so that both sides fit within the 200 by 200
                    // dp box while keeping its aspect ratio, so one side may end up smaller.
                    mediaRequest.resize(width, height).centerInside();
                    mediaRequest.into(mediaIv);
                    // The listener keeps the position the row had when bound.
                    mediaIv.setOnClickListener(new SaveImageClickListener(this, position));
                } else {
                    // Hiding the image view when there is no media keeps a recycled holder from
                    // still showing the previous tweet's picture.
                    mediaIv.setVisibility(8);
                }
                return;
            }
        }
    }

    /**
     * The type argument is ignored; the layout and holder depend only on viewType. inflate is
     * called with attachToRoot false because RecyclerView adds the row view to the list itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int type) {
        switch (this.viewType) {
            case 0: {
                final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.reddit_comment_list_item, recyclerView, false);
                return new CommentViewHolder(inflate);
            }
            default: {
                final View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.tweets_list_item, recyclerView, false);
                return new TweetViewHolder(inflate2);
            }
        }
    }

    /**
     * Comment mode. getItemCount calls length on items without a null check, so items must not be
     * null here.
     */
    public FeedAdapter(RedditArticlesActivity context, JSONArray items) {
        this.viewType = 0;
        this.items = items;
        this.context = context;
    }
}
