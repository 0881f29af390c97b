/*
 * Shows web pages in tabs, one WebViewFragment per page, each given its URL through a "link"
 * argument. Normally the first tab is a Google search for the SEARCH_QUERY extra, followed by one
 * tab per entry of the sourceList extra, loading the linkList entry at the same index. When
 * SINGLE_LINK is true, the tab strip is hidden and only the "link" extra is shown; the Play review
 * flow is requested only in this mode. The share button sends the query through a chooser, and
 * both the toolbar arrow and the back key finish the activity.
 */
package com.pelnerel.trending

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import app.trending.feed.WebViewFragment
import java.util.ArrayList
import app.trending.handlers.TabPagerAdapter

class WebViewActivity : AppCompatActivity() {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val info = application as ApplicationInfo

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.invalidateOptionsMenu()

        toolbar.setNavigationOnClickListener {
            finish()
        }


        // The query is used as the title, inside the search URL and as the shared text.
        val search_query = intent.getStringExtra("SEARCH_QUERY")

        val title = findViewById<TextView>(R.id.title)
        title.text = search_query
        if (Build.VERSION.SDK_INT >= 21) {
            title.transitionName = this.getString(R.string.activity_view_trans)
        }


        viewPager = findViewById(R.id.viewpager)

        supportInvalidateOptionsMenu()

        val adapter = TabPagerAdapter(this)
        tabLayout = findViewById(R.id.tabs)

        if (!intent.getBooleanExtra("SINGLE_LINK", false)) {


            // In tab mode both lists must be present: the non-null casts throw if either extra is
            // missing.
            val sourceList = intent.getSerializableExtra("sourceList") as ArrayList<String>
            val linkList = intent.getSerializableExtra("linkList") as ArrayList<String>

            val googleFragment = WebViewFragment()
            val arguments1 = Bundle()

            // Uri.encode percent-escapes the query; for example, "a b" becomes "q=a%20b".
            arguments1.putString("link", "https://www.google.com/search?q=" + Uri.encode(search_query))
            googleFragment.arguments = arguments1
            adapter.addFragment(googleFragment, "Google")

            // The counter i keeps linkList in step with sourceList, so linkList needs at least as
            // many entries. For example, sources ["A","B"] and links ["u1","u2"] give the tabs
            // Google, A→u1 and B→u2.
            var i = 0
            for (source in sourceList) {
                val webview_frag = WebViewFragment()
                val bundle = Bundle()
                bundle.putString("link", linkList[i])
                webview_frag.arguments = bundle
                adapter.addFragment(webview_frag, source)
                i++
            }


            // Up to three pages on each side of the current one are kept alive, so nearby web
            // views do not reload when swiping.
            viewPager?.offscreenPageLimit = 3
            viewPager?.adapter = adapter

            tabLayout?.setupWithViewPager(viewPager)
            tabLayout?.setTabTextColors(
                    this.resources.getColor(R.color.trending_black),
                    this.resources.getColor(R.color.trending_black))
            tabLayout?.setSelectedTabIndicatorColor(this.resources.getColor(R.color.trending_black))

// Keeps the selected tab in sync with the swiped page.

            viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        } else {

            // With one page there is nothing to switch, so the tab strip is hidden and the "Wiki"
            // title is never shown.
            tabLayout?.visibility = View.GONE
            val frag = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("link", intent.getStringExtra("link"))
            frag.arguments = bundle
            adapter.addFragment(frag, "Wiki")
            viewPager?.adapter = adapter

            getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
            val manager = ReviewManagerFactory.create(this)
            val task = manager.requestReviewFlow()
            // The review dialog is launched only after a successful request and only in
            // single-link mode.
            task.addOnCompleteListener { completed ->
                if (completed.isSuccessful) {
                    manager.launchReviewFlow(this, completed.result)
                }
            }
        }


        findViewById<ImageView>(R.id.share_btn).setOnClickListener {

            // Opens a chooser titled "Share <query>" with the query as plain text.
            ShareCompat.IntentBuilder.from(this)
                    .setText(search_query)
                    .setType("text/plain")
                    .setChooserTitle("Share $search_query")
                    .startChooser()

        }


    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is handled; it finishes at once and returns true to
        // consume it. Other keys go to the default handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    return true
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }


}
