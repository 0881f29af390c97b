/*
 * Looks up the child views of one tweet row once, when the holder is constructed, and keeps them
 * as fields for filling in later.
 */
package app.trending.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelnerel.trending.R

/*
* View Holder class to hold all Text views, images and the card for Tweets row item
* */
class TweetViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    /**
     * JvmField exposes these as plain public fields to Java callers instead of getters.
     */
    @JvmField val nameTv : TextView = view.findViewById(R.id.userName_tv)
    @JvmField val screenNameTv : TextView = view.findViewById(R.id.screenName_tv)
    @JvmField val dateTv : TextView = view.findViewById(R.id.time_tv)
    @JvmField val tweetTv : TextView = view.findViewById(R.id.status_tv)
    @JvmField val likesTv : TextView = view.findViewById(R.id.favourites_tv)
    @JvmField val retweetsTv : TextView = view.findViewById(R.id.retweets_tv)
    @JvmField val profileIv : ImageView = view.findViewById(R.id.profile_img)
    @JvmField val mediaIv : ImageView = view.findViewById(R.id.media_iv)
    /**
     * Unlike the fields above, the card is reached through a getter from Java.
     */
    val cardView : CardView = view.findViewById(R.id.card_view)
}
