package app.trending.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.v_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trending.handlers.CallbackDispatcher
import app.trending.network.isNetworkConnected
import app.trending.regions.ViewFinder
import app.trending.requests.TextRequest
import com.pelnerel.trending.R
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.t5_2

class YouTubeFragment : v_2() {
    var recyclerView: RecyclerView? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    val regionNames = ViewFinder.countryNames()

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun z(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.recyclerview_fragment, container, false)

        recyclerView = view.findViewById<View>(R.id.mainList_rv) as RecyclerView
        swipeRefresh = view.findViewById<View>(R.id.swiperefresh) as SwipeRefreshLayout
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar

        val country = N().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
            .getString("SELECTED_YOUTUBE_COUNTRY", "Worldwide")

        // the map goes from region code to country name
        for ((key, value) in regionNames) {
            // A load happens only when the stored name is among the values. An unknown name loads
            // nothing and leaves the progress bar showing. Each matching entry sends its own
            // request.
            if (value == country) {
                if (isNetworkConnected(N())) {
                    loadVideos(key)
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        }

        // The refresh listener is given the country name, not the region code.
        swipeRefresh?.setOnRefreshListener(CallbackDispatcher(this, 4, country))
        swipeRefresh?.setColorSchemeColors(*o().getIntArray(R.array.gplus_colors))

        return view
    }

    fun loadVideos(countryCode: String?) {
        val url: String = t5_2.n(
            "https://www.googleapis.com/youtube/v3/videos?part=snippet,statistics,contentDetails",
            if (countryCode != "") "&regionCode=$countryCode" else "",
            "&fields=items(contentDetails(duration),id,snippet(title,thumbnails,channelTitle),statistics(viewCount,likeCount))&maxResults=50&chart=mostPopular&key=YOUR_YOUTUBE_API_KEY"
        )

        val stringReq = TextRequest(
            0, url,
            VideoResponseListener(this),
            VideoResponseListener(this)
        )

        b_2.p(j(), null).a(stringReq)
    }
}
