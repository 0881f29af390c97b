/*
 * Lists popular videos for a country chosen in shared preferences. onCreateView binds the views
 * and looks up the stored country name among the values of regionNames to find its region code.
 * When a network is reported, it calls loadVideos with that code. Swipe-to-refresh goes to a
 * CallbackDispatcher given number 4 and the country name. loadVideos queues a Volley GET whose
 * success and error listeners are both VideoResponseListener instances holding this fragment.
 */
package app.trending.feed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trending.handlers.CallbackDispatcher
import app.trending.util.CompatActionBar
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import util.TrendingPlaces
import com.pelnerel.trending.R

class YouTubeFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    /**
     * This is built once when the fragment instance is constructed, and onCreateView searches its
     * values.
     */
    val regionNames = TrendingPlaces.getWorldTrendingPlaces()

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.recyclerview_fragment, container, false)

        recyclerView = view.findViewById<View>(R.id.mainList_rv) as RecyclerView
        swipeRefresh = view.findViewById<View>(R.id.swiperefresh) as SwipeRefreshLayout
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar

        val country = requireActivity().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
            .getString("SELECTED_YOUTUBE_COUNTRY", "Worldwide")

        // the map goes from region code to country name
        for ((key, value) in regionNames) {
            // Matching is by value, so each entry whose name equals the stored country triggers a
            // load. If none match, no request is sent and the spinner keeps its layout state.
            if (value == country) {
                if (CompatActionBar.isNetworkConnected(requireActivity())) {
                    loadVideos(key)
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        }

        // The listener receives the country name, not the region code used for the first load.
        swipeRefresh?.setOnRefreshListener(CallbackDispatcher(this, 4, country))
        swipeRefresh?.setColorSchemeColors(*resources.getIntArray(R.array.gplus_colors))

        return view
    }

    fun loadVideos(countryCode: String?) {
        // The regionCode parameter is appended unless countryCode is empty, so code GB adds
        // &regionCode=GB. The query asks for the most popular chart, selected fields only and at
        // most 50 items.
        val url: String = "https://www.googleapis.com/youtube/v3/videos?part=snippet,statistics,contentDetails" +
            (if (countryCode != "") "&regionCode=$countryCode" else "") +
            "&fields=items(contentDetails(duration),id,snippet(title,thumbnails,channelTitle),statistics(viewCount,likeCount))&maxResults=50&chart=mostPopular&key=YOUR_YOUTUBE_API_KEY"

        val stringReq = StringRequest(
            Request.Method.GET, url,
            VideoResponseListener(this),
            VideoResponseListener(this)
        )

        Volley.newRequestQueue(requireActivity()).add(stringReq)
    }
}
