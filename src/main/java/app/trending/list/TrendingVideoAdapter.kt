/*
 * Fills RecyclerView rows from a JSON array of video records. Each bind reads the title, thumbnail
 * URL, duration, channel and id, plus optional view and like counts. It then styles the row, wires
 * click listeners and loads the thumbnail with Picasso. An ad loader is built on every bind, but
 * an ad is requested only for one position and only when a shared preference allows it. Any
 * missing required JSON field hides the row's card, and the companion's formatter turns "PT…"
 * durations into clock text.
 */
package app.trending.list

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.trending.feed.AdProvider
import com.pelnerel.trending.R
import com.google.android.gms.internal.ads.vl
import com.google.android.gms.internal.ads.vo
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import u6.b0_2
import u6.h_2
import u6.l_2
import u6.q2_2
import u6.f2_2
import u6.g2_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.trending.ads.AdLoadedListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class TrendingVideoAdapter(context: FragmentActivity, val videos: JSONArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var adProvider: AdProvider? = null
    val context: Context = context
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Rows are recycled, so every view property set in one branch is reset in the other; otherwise
     * a row would keep a previous video's colours, counts or ad. The cast holds because
     * onCreateViewHolder returns only VideoViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VideoViewHolder
        try {
            val video: JSONObject = videos.getJSONObject(position)
            val title: String = video.getJSONObject("snippet").getString("title")
            val thumbnail: String = video.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("medium").getString("url")
            val duration: String = video.getJSONObject("contentDetails").getString("duration")
            val channelTitle: String = video.getJSONObject("snippet").getString("channelTitle")
            // Shows the card again in case this recycled holder was hidden by an earlier
            // JSONException.
            holder.card.visibility = View.VISIBLE
            holder.title.text = title
            // A duration without the time-only "PT" form (such as a live stream's) shows nothing.
            holder.duration.text = ""
            if (!duration.isEmpty()) {
                // format ISO 8601 duration as HH:mm:ss
                if (duration.startsWith("PT")) {
                    holder.duration.text = formatDuration(duration)
                }
            }
            holder.channelName.text = "- $channelTitle"
            // Positions 0, 1 and 2 get yellow, blue and red cards with white text and icons; all
            // later rows go back to a white card with black text and icons.
            if (position <= 2) {
                var color: Int = 0
                when (position) {
                    0 -> color = context.resources.getColor(R.color.trending_yellow)
                    1 -> color = context.resources.getColor(R.color.trending_blue)
                    2 -> color = context.resources.getColor(R.color.trending_red)
                }
                holder.card.setCardBackgroundColor(color)
                holder.title.setTextColor(context.resources.getColor(R.color.trending_white))
                holder.channelName.setTextColor(context.resources.getColor(R.color.trending_white))
                holder.viewCount.setTextColor(context.resources.getColor(R.color.trending_white))
                holder.viewCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visibility_white_24dp, 0, 0, 0)
                holder.likeCount.setTextColor(context.resources.getColor(R.color.trending_white))
                holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_white_24dp, 0, 0, 0)
                holder.shareView.setBackgroundResource(R.drawable.ic_share_white_24dp)
            } else {
                holder.card.setCardBackgroundColor(context.resources.getColor(R.color.trending_white))
                holder.title.setTextColor(context.resources.getColor(R.color.trending_black))
                holder.channelName.setTextColor(context.resources.getColor(R.color.trending_black))
                holder.viewCount.setTextColor(context.resources.getColor(R.color.trending_black))
                holder.viewCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visibility_black_24dp, 0, 0, 0)
                holder.likeCount.setTextColor(context.resources.getColor(R.color.trending_black))
                holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_black_24dp, 0, 0, 0)
                holder.shareView.setBackgroundResource(R.drawable.ic_share_black_24dp)
            }
            // Statistics and each count inside them are optional; an absent count hides its view
            // rather than showing stale text.
            if (video.has("statistics")) {
                val statistics = video.getJSONObject("statistics")
                if (statistics.has("viewCount")) {
                    holder.viewCount.visibility = View.VISIBLE
                    val formatter = DecimalFormat("#,###,###")
                    val viewCount = statistics.getString("viewCount")
                    // The last grouping in the pattern is three digits, so "1234567" shows as "
                    // 1,234,567" and longer numbers keep grouping by threes. The leading space
                    // separates the number from its drawable.
                    holder.viewCount.text = " " + formatter.format(viewCount.toLong())
                } else {
                    holder.viewCount.visibility = View.GONE
                }
                if (statistics.has("likeCount")) {
                    holder.likeCount.visibility = View.VISIBLE
                    val formatter = DecimalFormat("#,###,###")
                    val likeCount = statistics.getString("likeCount")
                    holder.likeCount.text = " " + formatter.format(likeCount.toLong())
                } else {
                    holder.likeCount.visibility = View.GONE
                }
            } else {
                holder.viewCount.visibility = View.GONE
                holder.likeCount.visibility = View.GONE
            }
            // The id is read after the other views are filled; if it is missing, the JSONException
            // still hides the whole card.
            val videoId = video.getString("id")
            // Listeners are replaced on each bind, so a recycled row never keeps the previous
            // video's id.
            holder.container.setOnClickListener(VideoClickListener(this, videoId))
            // thumbnail with the logo as placeholder
            val thumbnailRequest = Picasso.with(context).load(thumbnail)
            thumbnailRequest.placeholder(R.mipmap.youtube_logo)
            thumbnailRequest.into(holder.thumbnail)
            holder.moreButton.setOnClickListener(VideoClickListener(videoId, this))
            // load google ads
            fa.e_2.p(context, "context cannot be null")
            val builder = l_2.f.b
            val verNativeAdOption = vo()
            val unitId = "YOUR_AD_UNIT_ID"
            val manager: b0_2 = h_2(builder, context, unitId, verNativeAdOption).d(context, false) as b0_2
            // Each call below is wrapped on its own, so a RemoteException in one is logged and the
            // next still runs.
            try {
                // The listener is given this row's holder.
                manager.v1(vl(1, AdLoadedListener(5, holder)))
            }
            catch (e: RemoteException) {
                w6.b0_2.k("Failed to add google native ad listener", e)
            }
            try {
                manager.k2(q2_2(AdVisibilityTask(holder, 3)))
            }
            catch (e: RemoteException) {
                w6.b0_2.k("Failed to set AdListener.", e)
            }
            // If building fails, a fallback loader is made, so loader is always assigned before
            // the position check below.
            var loader: AdLoader
            try {
                loader = AdLoader(context, manager.a())
            }
            catch (e: RemoteException) {
                w6.b0_2.h("Failed to build AdLoader.", e)
                loader = AdLoader(context, f2_2(g2_2()))
            }

            // Read on every bind; when "SHOW_ADS" was never stored, ads default to on.
            val preferences = context.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
            val showAds = preferences != null && preferences.getBoolean("SHOW_ADS", true)
            // the native ad is shown only in the fifth item
            if (position == 4 && showAds) {
                loader.loadAd(AdRequest(AdRequest.Builder()))
            }
            else {
                // Every other row hides both ad views, so a recycled holder that showed the ad at
                // position 4 does not carry it over.
                holder.adCardView.visibility = View.GONE
                holder.adTemplateView.visibility = View.GONE
            }

        } catch (e: JSONException) {
            // Views filled before the failing field keep their values but stay invisible with the
            // card.
            holder.card.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here (false), because RecyclerView attaches it itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.video_list_item, parent, false)
        return VideoViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One row per array element; the ad shares position 4 with a video and adds no row.
        return videos.length()
    }

    companion object {
        @JvmStatic
        fun formatDuration(durationString: String): String {
            // Drops the "PT" prefix; a string shorter than two characters would throw here.
            var unprocessed = durationString.substring(2)
            val codesSeconds: MutableList<Pair<String, Int>> = ArrayList(3)
            //Order of this list is important!
            codesSeconds.add(Pair("H", 60 * 60))
            codesSeconds.add(Pair("M", 60))
            codesSeconds.add(Pair("S", 1))
            var pair: Pair<String, Int>
            var duration = 0L
            // Each unit found takes the digits before its letter and then cuts them away.
            // Searching for S first in "1H2M3S" would try to parse "1H2M3" and fail.
            for (i in codesSeconds) {
                pair = i
                var idxLetter: Int = unprocessed.indexOf(pair.first)
                if (idxLetter != -1) { //Letter is included in the remaining unprocessed string
                    val number = unprocessed.substring(0, idxLetter).toInt()
                    // The 1000L keeps the product in Long arithmetic.
                    duration += number * pair.second * 1000L
                    unprocessed = unprocessed.substring(idxLetter + 1)
                }
            }
            // Minutes and seconds are remainders after whole hours and whole minutes are taken
            // off; hours are not capped, so 100 hours prints as "100:00:00".
            val result = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
            // Drops the hour field and its colon when there are zero hours, so "PT0S" becomes
            // "00:00".
            return if (result.startsWith("00")) result.substring(3) else result
        }
    }
}
