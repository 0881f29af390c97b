/*
 * Shows search results for a query passed in the fragment arguments, either as a list or, when
 * nothing is found, as a message. onCreateView reads query and category from the arguments and
 * binds the views. It then hooks swipe-to-refresh to a CallbackDispatcher given number 3 and the
 * query, and calls loadTweets. loadTweets runs TwitterSearchTask on the IO dispatcher inside
 * lifecycleScope and resumes on the main thread to update the views, so the work is tied to the
 * fragment's lifecycle.
 */
package app.trending.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trending.handlers.CallbackDispatcher
import app.trending.list.FeedAdapter
import com.pelnerel.trending.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TweetsFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField
    var category: String? = null
    var noTweetsText: TextView? = null
    var progressBar: ProgressBar? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tweets, container, false)

        val query = arguments?.getString("query")
        category = arguments?.getString("category")

        // These casts throw if an id is missing from the layout or names a view of another type.
        recyclerView = view.findViewById<View>(R.id.tweetsList_rv) as RecyclerView
        swipeRefresh = view.findViewById<View>(R.id.swiperefresh) as SwipeRefreshLayout
        noTweetsText = view.findViewById<View>(R.id.notweets_tv) as TextView
        progressBar = view.findViewById<View>(R.id.tweetsProgressBar) as ProgressBar

        swipeRefresh?.setOnRefreshListener(CallbackDispatcher(this, 3, query))
        swipeRefresh?.setColorSchemeColors(*resources.getIntArray(R.array.gplus_colors))

        loadTweets(query)

        return view
    }

    /**
     * vararg lets a single nullable query be passed. The queries are spread into a new array for
     * the task.
     */
    fun loadTweets(vararg queries: String?) {
        lifecycleScope.launch {
            val res = withContext(Dispatchers.IO) {
                // The result is cast with as?, so a result that is not a List becomes null and
                // takes the same branch as an empty list.
                TwitterSearchTask(this@TweetsFragment, arrayOf(*queries), null).invokeSuspend(Unit)
            } as? List<twitter4j.Status>

            // The spinner and the refresh indicator are cleared on both outcomes, before the code
            // picks which view to show.
            progressBar?.visibility = View.GONE
            swipeRefresh?.isRefreshing = false

            if(res != null && res.isNotEmpty()) {
                noTweetsText?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                // A new adapter and layout manager are installed on each load, so a refresh
                // replaces the whole list instead of adding to it.
                val adapter = FeedAdapter(requireActivity(), res)
                val layoutManager = LinearLayoutManager(requireActivity())
                recyclerView?.layoutManager = layoutManager
                recyclerView?.itemAnimator = DefaultItemAnimator()
                recyclerView?.adapter = adapter
            } else {
                recyclerView?.visibility = View.GONE
                noTweetsText?.visibility = View.VISIBLE

                // Only the popular category swaps in this specific message. Other categories keep
                // the text the layout already has.
                if (category == "popular") {
                    noTweetsText?.text = "No Popular tweets found for the Trending Hashtag\nSwipe right to check more tweets in Recent Tab"
                }
            }
        }
    }
}
