/*
 * Shows a feed in a swipe-to-refresh list, loaded in two network steps. onCreateView binds the
 * list, refresh layout and spinner, then calls requestAccessToken if a network is reported.
 * requestAccessToken queues an AccessTokenRequest built from the shared preferences. loadPosts
 * takes a token string and queues a second AccessTokenRequest for the chosen category's path.
 * Every handler is a RedditCallback holding this fragment and a number that tells it apart, and
 * each is created after the views are bound.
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
import app.trending.handlers.AccessTokenRequest
import app.trending.util.CompatActionBar
import com.pelnerel.trending.ApplicationInfo
import com.pelnerel.trending.R
import com.android.volley.toolbox.Volley
import java.util.Locale

class RedditFragment : Fragment() {
    @JvmField
    var recyclerView: RecyclerView? = null
    var category: String? = null
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField
    var progressBar: ProgressBar? = null
    /**
     * This is lateinit, so reading it before onCreateView assigns it throws.
     */
    lateinit var app: ApplicationInfo

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.recyclerview_fragment, container, false)

        swipeRefresh = view.findViewById(R.id.swiperefresh)
        recyclerView = view.findViewById(R.id.mainList_rv)
        progressBar = view.findViewById(R.id.progressBar)

        app = requireActivity().application as ApplicationInfo

        // With no network, no request is sent and the spinner is hidden, so the list stays empty.
        if (CompatActionBar.isNetworkConnected(requireActivity())) {
            requestAccessToken()
        } else {
            progressBar?.visibility = View.GONE
        }

        // The refresh listener gets number 0. The token request gets numbers 1 and 2, and the
        // posts request gets 3 and 4.
        swipeRefresh?.setOnRefreshListener(RedditCallback(this, 0))
        swipeRefresh?.setColorSchemeColors(*resources.getIntArray(R.array.gplus_colors))

        return view
    }

    fun requestAccessToken() {
        val shrdPref = requireActivity().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)

        val accessTokenReq = AccessTokenRequest(
            shrdPref,
            RedditCallback(this, 1),
            RedditCallback(this, 2)
        )

        Volley.newRequestQueue(requireActivity()).add(accessTokenReq)
    }

    fun loadPosts(accessToken: String) {
        // The category is read again from preferences on every call and falls back to Top.
        category = requireActivity().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
            .getString("SELECTED_REDDIT_CATEGORY", "Top")
        progressBar?.visibility = View.VISIBLE

        // The category is lowercased with the default locale to form the path, so Top becomes top.
        // A null category is interpolated as text.
        val uri = "https://oauth.reddit.com/${category?.lowercase(Locale.getDefault())}"

        // This overload takes a token, a uri and a trailing 1, unlike the three-argument form used
        // in requestAccessToken.
        val req = AccessTokenRequest(
            accessToken,
            uri,
            RedditCallback(this, 3),
            RedditCallback(this, 4),
            1
        )

        Volley.newRequestQueue(requireActivity()).add(req)
    }
}
