/*
 * Shows search results for the "query" extra in two swipeable tabs, "Popular" and "Recent", each a
 * TweetsFragment. Each fragment gets a category and the query in its arguments bundle.
 * TabPagerAdapter holds the fragments in the order they are added, which sets the tab order, and
 * TabLayout is bound to the ViewPager. The toolbar title and the share button both use the "name"
 * extra. On launch it may first explain and request storage access (request code 2), and it asks
 * for the Play in-app review flow.
 */
package com.pelnerel.trending

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import app.trending.feed.TweetsFragment
import app.trending.handlers.TabPagerAdapter

class TweetsActivity : AppCompatActivity() {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tweets)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val info = application as ApplicationInfo

        // As in the Reddit screen, the explanation dialog appears only when no rationale is due
        // and storage access is not granted, which covers the first request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Access phone storage")
                    .setMessage("To let you save twitter images to gallery,\nPlease allow Trending to access your phone storage")

            builder.setPositiveButton("OK") { _, _ -> ActivityCompat.requestPermissions(this@TweetsActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2) }
            builder.show()

        }

        viewPager = findViewById(R.id.viewpager)

        val adapter = TabPagerAdapter(this)


        val query = intent.getStringExtra("query")
        val name = intent.getStringExtra("name")

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The `!!` cannot fail here, because setSupportActionBar has just installed the toolbar as
        // the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.invalidateOptionsMenu()

        // The navigation arrow uses onBackPressed, which here only finishes the activity.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val title = findViewById<TextView>(R.id.title)
        title.text = name
        if (Build.VERSION.SDK_INT >= 21) {
            title.transitionName = this.getString(R.string.activity_view_trans)
        }

        val popularFragment = TweetsFragment()
        val arguments = Bundle()

        // The category strings are passed exactly as written ("popular" lowercase, "Recent"
        // capitalised), so the fragment receives these exact values.
        arguments.putString("category", "popular")

        arguments.putString("query", query)
        popularFragment.arguments = arguments

        // Pages are added in order, so Popular is index 0 and Recent index 1.
        adapter.addFragment(popularFragment, "Popular")

        val recentFragment = TweetsFragment()
        val recentArguments = Bundle()

        recentArguments.putString("category", "Recent")

        recentArguments.putString("query", query)
        recentFragment.arguments = recentArguments

        adapter.addFragment(recentFragment, "Recent")


        viewPager?.adapter = adapter

        tabLayout = findViewById(R.id.tabs)

        // setupWithViewPager creates one tab per adapter page, using the titles given to
        // addFragment.
        tabLayout?.setupWithViewPager(viewPager)
        // Selected and unselected text share one colour, so only the indicator shows which tab is
        // active.
        tabLayout?.setTabTextColors(
                this.resources.getColor(R.color.trending_black),
                this.resources.getColor(R.color.trending_black))
        tabLayout?.setSelectedTabIndicatorColor(this.resources.getColor(R.color.trending_black))

        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        findViewById<ImageView>(R.id.share_btn).setOnClickListener { v ->

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND

            // Only the display name is shared, not the query.
            sendIntent.putExtra(Intent.EXTRA_TEXT, name)
            sendIntent.type = "text/plain"
            v.context.startActivity(sendIntent)

        }

        getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)
        val manager = ReviewManagerFactory.create(this)
        val task = manager.requestReviewFlow()
        // The review dialog is launched only when the request task succeeds; otherwise nothing
        // happens.
        task.addOnCompleteListener { completed ->
            if (completed.isSuccessful) {
                manager.launchReviewFlow(this, completed.result)
            }
        }

    }

    override fun onBackPressed() {
        finish()
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }


}
