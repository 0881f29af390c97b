/*
 * Shows one post passed in the "reddit_data" extra and picks exactly one way to display its
 * content. A GIF/video URL plays in ExoPlayer. An image loads through Picasso and is saved to the
 * gallery on tap. Non-empty self text is shown as text, a video id is cued in an embedded YouTube
 * player, and anything else becomes a tappable link. After that it queues a comments request on
 * its own Volley queue and asks the Play in-app review flow to run. The ExoPlayer, the YouTube
 * view and the queue live in fields so that onBackPressed and onDestroy can stop and release them.
 */
package com.pelnerel.trending

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import model.RedditDetailsModel
import app.trending.handlers.AccessTokenRequest
import app.trending.util.CompatActionBar
import ui.CommentsResponseListener

class RedditArticlesActivity : AppCompatActivity() {

    var commentsRecyclerView: RecyclerView? = null
    var playerView: SimpleExoPlayerView? = null

    @JvmField
    var application: ApplicationInfo? = null
    var commentsProgressBar: ProgressBar? = null
    var commentsLabel: TextView? = null
    var youtubeVideoId: String? = null

    /**
     * Non-null only when the GIF branch ran; every later use goes through a safe call, so for
     * other posts those calls do nothing.
     */
    var player: SimpleExoPlayer? = null

    var youTubePlayerView: YouTubePlayerView? = null

    var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reddit_articles)

        // getApplication() is called explicitly because the `application` field above hides the
        // inherited property of the same name. The cast throws if the app's Application class is
        // not ApplicationInfo.
        application = getApplication() as ApplicationInfo

        // Clearing the translucent flag and enabling system bar backgrounds lets the window paint
        // its own status bar colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.invalidateOptionsMenu()

        // The Up arrow goes through onBackPressed so a playing video is stopped the same way as
        // with the back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        commentsProgressBar = findViewById(R.id.commentsProgressBar)
        commentsLabel = findViewById(R.id.commentsLabel_tv)

        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title_tv)
        val redditImageView = findViewById<ImageView>(R.id.reddit_imageView)
        val redditTitle = findViewById<TextView>(R.id.title_tv)
        val redditTextView = findViewById<TextView>(R.id.reddit_tv)
        playerView = findViewById(R.id.reddit_exoPlayerView)

        commentsRecyclerView = findViewById(R.id.comments_rv)
        val mainNsv = findViewById<NestedScrollView>(R.id.main_nsv)

        // With nested scrolling off, the comments list does not scroll on its own and moves
        // together with main_nsv.
        commentsRecyclerView?.isNestedScrollingEnabled = false

        val postAuthor = findViewById<TextView>(R.id.postAuthor_tv)

        val youTubePlayerLayout = findViewById<LinearLayout>(R.id.youtube_ll)

        youTubePlayerView = findViewById(R.id.youtube_player_view)

        val intent = intent

        // The non-null cast throws if the extra is missing or of another type, so every caller
        // must supply a RedditDetailsModel.
        val articleData = intent.getSerializableExtra("reddit_data") as RedditDetailsModel

        // Builds the byline from raw values. For example, author x, score 5 and created value c
        // give "x  5 upvotes c", with created printed as stored.
        postAuthor.text = articleData.author.toString() + "  " + articleData.score.toString() + " upvotes " + articleData.created.toString() + ""


        val articleLink = articleData.url

        // Html.fromHtml turns markup and entities in the title into styled text; for example,
        // "&amp;" shows as "&".
        redditTitle.text = Html.fromHtml(articleData.title)

        toolbarTitle.text = articleData.subreddit

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The transition name has to match the launching screen's shared element. It is set
            // only on API 21 and above, where view transition names exist.
            toolbarTitle.transitionName = getString(R.string.activity_view_trans)
        }



        // The branches are tried in order and the first match wins, so a post with both gifUrl and
        // imageUrl shows only the player.
        if (articleData.gifUrl != null) {
            playerView?.visibility = View.VISIBLE

            val parsedStreamUrl = Uri.parse(articleData.gifUrl)

            // This Handler binds to the main thread's looper. It is passed to ExtractorMediaSource
            // together with a null event listener.
            val mainHandler = Handler()

            val bandwidthMeter = DefaultBandwidthMeter()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
            val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

            val renderFactory = DefaultRenderersFactory(this)
            val loadControl = DefaultLoadControl()


            player = ExoPlayerFactory.newSimpleInstance(this, renderFactory, trackSelector, loadControl)
            playerView?.player = player
            // With playWhenReady set, playback starts by itself once prepare() has buffered
            // enough.
            player?.playWhenReady = true

            val bandwidthMeterA = DefaultBandwidthMeter()
            // Produces DataSource instances through which media data is loaded.
            var appVersion: String? = "?"

            // If the package lookup fails, appVersion stays "?" and the user agent is still built.
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                appVersion = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // This produces a user agent of the form "trending/<versionName> (Linux;Android
            // <release>) ExoPlayerLib/2.9.0" for every media request.
            val userAgent = "trending/" + appVersion + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.9.0"
            val dataSourceFactory = DefaultDataSourceFactory(this, userAgent, bandwidthMeterA)

            // Produces Extractor instances for parsing the media data.
            val extractorsFactory = DefaultExtractorsFactory()
            // This is the MediaSource representing the media to be played.
            val videoSource = ExtractorMediaSource(parsedStreamUrl, dataSourceFactory, extractorsFactory, mainHandler, null)
            player?.addListener(object : Player.EventListener {})
            playerView?.showController()

            // Prepare the player with the source.
            player?.prepare(videoSource)


        } else if (articleData.imageUrl != null) {
            // text + image
            redditImageView.visibility = View.VISIBLE


            // The image is resized to a 300 dp square, converted to whole pixels. centerInside
            // scales it to fit without cropping, and the logo shows until loading finishes.
            Picasso.with(this).load(articleData.imageUrl).resize(CompatActionBar.dpToPx(300f, this).toInt(), CompatActionBar.dpToPx(300f, this).toInt()).centerInside().placeholder(R.drawable.ic_reddit_logo).into(redditImageView)

            // shouldShowRequestPermissionRationale is false before the first request and after a
            // permanent denial. The explanation dialog therefore appears in those cases while
            // storage access is not granted.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Access phone storage")
                        .setMessage("To let you save Reddit images to gallery,\nPlease allow Trending to access your phone storage")

                // Request code 1. This class does not read the grant result back; each tap on the
                // image checks the permission again.
                builder.setPositiveButton("OK") { _, _ -> ActivityCompat.requestPermissions(this@RedditArticlesActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) }


                builder.show()

            }

            redditImageView.setOnClickListener { view ->
                if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    try {

                        // The drawable must be a BitmapDrawable. A null drawable raises the
                        // NullPointerException caught below, and then nothing is saved.
                        val bitmapImage = ((view as ImageView).drawable as BitmapDrawable).bitmap

                        // Saves with title id + "_image" and the post URL as the description; for
                        // example, id "abc" gives the title "abc_image".
                        MediaStore.Images.Media.insertImage(view.context.contentResolver, bitmapImage, articleData.id + "_image", articleData.url)

                    } catch (e: NullPointerException) {
                    }
                } else {
                    val builder = AlertDialog.Builder(view.context)
                    builder.setTitle("Access phone storage")
                            .setMessage("Please allow Trending to access your phone storage")
                    builder.setPositiveButton("OK") { _, _ -> ActivityCompat.requestPermissions(this@RedditArticlesActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) }
                    builder.show()

                }
            }
        } else if (articleData.selfText != null && articleData.selfText != "") {

            // The title is hidden when it equals the self text, so the same text is not shown
            // twice.
            if (articleData.title.equals(articleData.selfText)) {
                redditTitle.visibility = View.GONE
            }

            redditTextView.visibility = View.VISIBLE
            // Self text is shown as plain text, unlike the title, which goes through
            // Html.fromHtml.
            redditTextView.text = articleData.selfText

        } else if (articleData.videoId != null && articleData.videoId != "") {

            // youtube video
            youtubeVideoId = articleData.videoId
            youTubePlayerLayout.visibility = View.VISIBLE

            val fullScreenViewContainer = findViewById<FrameLayout>(R.id.full_screen_view_container)

            // Entering fullscreen hides main_nsv and moves the player's fullscreen view into the
            // container. Exiting reverses this and removes all child views, so the next entry adds
            // the view to an empty container.
            youTubePlayerView?.addFullscreenListener(object : FullscreenListener {
                override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                    mainNsv.visibility = View.GONE
                    fullScreenViewContainer.visibility = View.VISIBLE
                    fullScreenViewContainer.addView(fullscreenView)
                }

                override fun onExitFullscreen() {
                    mainNsv.visibility = View.VISIBLE
                    fullScreenViewContainer.visibility = View.GONE
                    fullScreenViewContainer.removeAllViews()
                }
            })

            // Copied to a local val so the onReady callback can null-check a stable value; a
            // mutable field cannot be smart-cast.
            val videoId = youtubeVideoId

            val options = IFramePlayerOptions.Builder()
                    .controls(1)
                    .fullscreen(1)
                    .build()


            youTubePlayerView?.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    if (videoId != null) {
                        // cueVideo loads the video at 0 seconds without starting playback; the
                        // user presses play.
                        youTubePlayer.cueVideo(videoId, 0f)
                    }
                }
            }, options)

        } else {
            // link
            redditTitle.text = articleData.title.toString() + "\n\n" + "Open Link:"
            // The underline flag is OR-ed into the existing paint flags so other text styling is
            // kept.
            redditTextView.visibility = View.VISIBLE
            redditTextView.paintFlags = redditTextView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            redditTextView.text = articleLink

            // ACTION_VIEW lets the system choose an app, such as a browser, for the post URL.
            redditTextView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(articleLink))) }

        }

        // Shares the post URL as plain text; in every branch the URL is the value shared, not the
        // displayed content.
        findViewById<ImageView>(R.id.share_btn).setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, articleLink)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }


        // For subreddit s and id i, the URL is
        // ".../r/s/comments/article?&depth=3&limit=100&article=i&showmore=false&sort=top",
        // requesting top-sorted comments with depth and count limits.
        val commentsUrl = "https://oauth.reddit.com/r/" + articleData.subreddit + "/comments/article?&depth=3&limit=100&article=" + articleData.id + "&showmore=false&sort=top"

        // Two separate CommentsResponseListener instances are created, each holding this activity.
        val getCommentsRequest = AccessTokenRequest(this, commentsUrl,
                CommentsResponseListener(this), CommentsResponseListener(this), 0)

        // A new Volley queue is created on every onCreate and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this)
        // Volley runs the request in the background and calls the listeners after onCreate has
        // returned.
        requestQueue?.add(getCommentsRequest)


        val manager = ReviewManagerFactory.create(this)

        // A review flow is requested on every onCreate. It is launched only if the request
        // succeeds, and the Play library decides whether anything is shown.
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener { completed ->
            if (completed.isSuccessful) {
                manager.launchReviewFlow(this, completed.result)
            }
        }

    }

    // Stops the player before leaving the activity.
    override fun onBackPressed() {
        // Stopping here halts sound at once; the player itself is released later in onDestroy.
        player?.stop()

        finish()
    }

    // Releases the players and stops the comments queue with the activity.
    override fun onDestroy() {
        // Releasing both players and stopping the queue before super.onDestroy() ends playback and
        // pending comment callbacks together with the activity.
        player?.release()
        youTubePlayerView?.release()
        requestQueue?.stop()
        super.onDestroy()
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
