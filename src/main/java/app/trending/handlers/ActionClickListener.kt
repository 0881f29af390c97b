/*
 * A single click listener whose action is picked by an integer code, with untyped owner and
 * argument objects that each branch casts to the types it expects. A caller must pair the code
 * with matching objects, or the cast throws ClassCastException at click time. Code 0 offers to
 * save an image, 1 shows a sorted choice dialog for the fragment's current pager page, and 2 and 3
 * share a trend through a chooser. Code 4 logs an analytics event and opens the article screen,
 * and any other code copies a tweet's text to the clipboard. The only state is the three
 * constructor values.
 */
package app.trending.handlers

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import app.trending.list.FeedAdapter
import app.trending.list.TrendingAdapter
import app.trending.list.TweetViewHolder
import com.pelnerel.trending.R
import com.pelnerel.trending.RedditArticlesActivity
import com.pelnerel.trending.TrendingMediaFragment
import com.pelnerel.trending.TweetsActivity
import com.pelnerel.trending.WebViewActivity
import model.RedditDetailsModel
import util.TrendingPlaces

import java.util.Collections
import java.util.HashMap

/**
 * All three values are fixed at construction, so one instance performs the same action on every
 * click.
 */
class ActionClickListener(val owner: Any, val actionType: Int, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = owner as RedditArticlesActivity
                val selectedRedditDetail = argument as RedditDetailsModel
                // The dialog is shown only when write storage permission is already granted;
                // otherwise the click does nothing and no permission request is made.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Save Image")
                    builder.setMessage("Click Save to store the image to your photo gallery")
                    // The save does not happen here: it runs in SaveImageClickListener only after
                    // Save is pressed.
                    builder.setPositiveButton("Save", SaveImageClickListener(activity, selectedRedditDetail, 0))
                    builder.setNegativeButton("Cancel", DismissDialogListener(0))
                    builder.show()
                }
            }
            1 -> {
                val fragment = owner as TrendingMediaFragment
                val sharedPref = argument as SharedPreferences
                val mParentContext = fragment.requireActivity()
                var list: HashMap<String, String>? = null
                // The pager page picks the choices: page 0 uses the world trending places map, and
                // page 1 uses a fixed map of Top, Hot and Controversial.
                if (fragment.viewPager?.currentItem == 0) {
                    list = TrendingPlaces.getWorldTrendingPlaces()
                } else if (fragment.viewPager?.currentItem == 1) {
                    list = HashMap()
                    list["0"] = "Top"
                    list["1"] = "Hot"
                    list["2"] = "Controversial"

                }
                val listValues = mutableListOf<String?>()
                // Only the map values are kept and the keys are dropped. HashMap iteration order
                // is unspecified, so the sort below is what fixes the order shown.
                for ((_, value) in list!!)
                    listValues.add(value)
                val builder = AlertDialog.Builder(mParentContext)
                // The list is sorted in place before the adapter is built. ArrayAdapter keeps this
                // same list, and the same list goes to DialogClickListener2, so a clicked position
                // refers to the same string in both.
                Collections.sort(listValues, PriorityComparator(fragment))
                val arrayAdapter = ArrayAdapter<String>(mParentContext, android.R.layout.simple_list_item_1, listValues)
                builder.setAdapter(arrayAdapter, DialogClickListener2(sharedPref, fragment, listValues, 0))
                builder.show()
            }
            2 -> {
                val text1 = owner as String
                val context = argument as TweetsActivity
                val intent1 = Intent(Intent.ACTION_SEND)
                intent1.type = "text/plain"
                // For example, owner "Foo" yields shared text that begins "Foo is trending now."
                // and is followed by the fixed app message.
                intent1.putExtra(Intent.EXTRA_TEXT, text1 + " is trending now.\n\nTo get more worldwide trending topics\nDownload Trending app from play store: https://download.example/get") // Add data to the intent, the receiving app will decide what to do with it.
                // Using createChooser makes the system show the app picker on every share.
                context.startActivity(Intent.createChooser(intent1, "Share trend via"))
            }
            3 -> {
                // This is the same share as code 2, except that the argument must be a
                // WebViewActivity.
                val text1 = owner as String
                val context = argument as WebViewActivity
                val intent1 = Intent(Intent.ACTION_SEND)
                intent1.type = "text/plain"
                intent1.putExtra(Intent.EXTRA_TEXT, text1 + " is trending now.\n\nTo get more worldwide trending topics\nDownload Trending app from play store: https://download.example/get") // Add data to the intent, the receiving app will decide what to do with it.
                context.startActivity(Intent.createChooser(intent1, "Share trend via"))
            }
            4 -> {
                val mAdapter = owner as TrendingAdapter
                val redditDetailsModel = argument as RedditDetailsModel
                val mReddit_Bundle = Bundle()
                mReddit_Bundle.putString("REDDIT_CLICKED", "TRUE")
                // The click is logged before the article screen is started.
                mAdapter.analytics.logEvent("REDDIT_LOGS", mReddit_Bundle)
                val context = mAdapter.context
                val mRedditIntent = Intent(context, RedditArticlesActivity::class.java)
                // This putExtra overload compiles only because RedditDetailsModel is Parcelable or
                // Serializable.
                mRedditIntent.putExtra("reddit_data", redditDetailsModel)
                // Scene transitions need API 21 or later, so older devices start the screen
                // without the shared-element animation.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // The clicked view gets the transition name passed to
                    // makeSceneTransitionAnimation. Here view must be non-null and context must be
                    // an Activity.
                    view!!.transitionName = context.getString(R.string.activity_view_trans)
                    context.startActivity(mRedditIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, view, context.getString(R.string.activity_view_trans)).toBundle())
                } else {
                    context.startActivity(mRedditIntent)
                }
            }
            else -> {
                val feedAdapter = owner as FeedAdapter
                val type = argument as TweetViewHolder
                val context = feedAdapter.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The text is read from tweetTv when the click happens, not when the holder was
                // bound.
                val clip = ClipData.newPlainText("text", type.tweetTv.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
