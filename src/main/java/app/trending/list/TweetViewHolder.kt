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
     * All views are looked up once, when the holder is built. A missing id throws at that point
     * because every property is non-null.
     */
    val userNameText : TextView = view.findViewById(R.id.userName_tv)
    val screenNameText : TextView = view.findViewById(R.id.screenName_tv)
    val timeText : TextView = view.findViewById(R.id.time_tv)
    val statusText : TextView = view.findViewById(R.id.status_tv)
    val favouritesText : TextView = view.findViewById(R.id.favourites_tv)
    val retweetsText : TextView = view.findViewById(R.id.retweets_tv)
    val profileImage : ImageView = view.findViewById(R.id.profile_img)
    val mediaImage : ImageView = view.findViewById(R.id.media_iv)
    val cardView : CardView = view.findViewById(R.id.card_view)
}
