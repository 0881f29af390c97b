/*
 * Declares an abstract action-bar contract and, in its companion, a set of standalone static
 * helpers. Subclasses must supply the themed context, showing state, title, menu, key-shortcut and
 * popup handling, while the remaining hooks have do-nothing or false/null defaults. The companion
 * helpers cover drawable callback, decoration and state copying, alpha and sRGB color math, HTTP
 * charset and date parsing, instant-app and network checks, timestamp formatting, image-file
 * naming, view-tag bookkeeping and compound-button tint and drawable access. The companion fields
 * that cache the reflective button-drawable field and the instant-app answer are process-wide and
 * shared by every caller.
 */
package app.trending.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.trending.handlers.ImageSaveTarget
import buttoncompat.ButtonDrawableApi23
import buttoncompat.ButtonTintApi21
import buttoncompat.TintableButton
import casts.ObjectCasts
import colorcache.ColorCache
import colormatching.ColorMatcher
import com.android.volley.VolleyLog
import com.pelnerel.trending.R
import drawableprops.DrawableSettings
import drawableprops.TransformListener
import drawableprops.TransformTrackingDrawable
import java.lang.reflect.Field
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow
import platform.PlatformVersions
import pooling.PoolingListenerHolder
import viewtree.DescendantViews
import viewtree.ViewSequence

internal abstract class CompatActionBar() {
    constructor(variant: Int) : this()

    abstract val themedContext: Context

    abstract fun setBackgroundVisible(visible: Boolean)

    abstract fun setHomeButtonEnabled(enabled: Boolean)

    abstract fun onDestroyed()

    abstract val displayOptions: Int

    /**
     * These open members default to no action or to false/null, so a subclass overrides only the
     * behaviour it actually supports.
     */
    open fun startActionMode(callback: android.view.ActionMode.Callback): android.view.ActionMode? = null

    open fun hasIcon(): Boolean = false

    abstract fun isShowing(): Boolean

    open fun onSaveInstanceState() {}

    open fun onPostResume() {}

    open fun computeHasExpandedActionView(): Boolean = false

    open fun collapseActionView(): Boolean = false

    open fun onStop() {}

    abstract fun onKeyShortcut(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean

    open fun onMenuKeyEvent(event: KeyEvent): Boolean = false

    open fun onBackPressed(): Boolean = false

    abstract fun invalidateOptionsMenu()

    abstract fun setShowingForActionMode(showing: Boolean)

    abstract fun setWindowTitleVisible(visible: Boolean)

    abstract fun setWindowTitle(title: CharSequence)

    abstract fun dismissPopups()

    companion object {
        val xyzFromRgbMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        val rgbFromXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        val xyzFromRgbMatrixD65: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        val colorCache = ColorCache(26)
        val colorMatcher = ColorMatcher(2)

        // Reflective handle to CompoundButton's private mButtonDrawable field; stays null if the
        // lookup failed and is dropped after a failed read.
        var buttonDrawableField: Field? = null
        // Set after the first lookup attempt, whether it succeeded or not, so getButtonDrawable
        // tries reflection at most once.
        var buttonDrawableFieldReady = false
        // The application context whose instant-app answer is cached; the cache is reused only
        // when the very same context object comes back.
        var appContext: Context? = null
        var instantAppCache: Boolean? = null

        // Routes invalidation and scheduling callbacks of the wrapped drawable to the wrapper and,
        // for a TransformTrackingDrawable, also attaches the listener; a null wrapped drawable
        // leaves everything untouched.
        fun setDrawableCallbackAndTint(
            wrapped: Drawable?,
            wrapper: Drawable.Callback?,
            actionBarPolicy: TransformListener?,
        ) {
            if (wrapped != null) {
                wrapped.callback = wrapper
                if (wrapped is TransformTrackingDrawable) {
                    wrapped.setTransformListener(actionBarPolicy)
                }
            }
        }

        // Copies only the settings that were explicitly recorded in the DrawableSettings onto the
        // wrapper; nothing happens when either argument is null.
        fun applyDrawableDecorations(
            wrapper: Drawable?,
            ascent: DrawableSettings?,
        ) {
            if (wrapper != null && ascent != null) {
                val descent = ascent.alpha
                // -1 marks an unset value for alpha, dither and filterBitmap; for dither and
                // filterBitmap any other value is treated as a flag, with 0 meaning false.
                if (descent != -1) {
                    wrapper.setAlpha(descent)
                }
                // Guarded by hasColorFilter rather than a null check, so a recorded null filter
                // still clears the wrapper's filter.
                if (ascent.hasColorFilter) {
                    wrapper.setColorFilter(ascent.colorFilter as ColorFilter?)
                }
                val descent2 = ascent.dither
                if (descent2 != -1) {
                    wrapper.setDither(descent2 != 0)
                }
                val descent3 = ascent.filterBitmap
                if (descent3 != -1) {
                    wrapper.setFilterBitmap(descent3 != 0)
                }
            }
        }

        // Scales the color's existing alpha byte by alpha/255 and keeps RGB; adding alpha shr 7
        // maps 255 to 256 so the shr 8 divides evenly. Example: color 0xFF112233, alpha 128 gives
        // 129*255=32895, shr 8 is 128, result 0x80112233.
        fun applyAlpha(
            color: Int,
            alpha: Int,
        ): Int =
            if (alpha == 255) {
                color
            } else if (alpha == 0) {
                // Zero alpha clears only the alpha byte, leaving the RGB bits in place.
                color and 0xFFFFFF
            } else {
                (alpha + (alpha shr 7)) * (color ushr 24) shr 8 shl 24 or (color and 0xFFFFFF)
            }

        // Converts using densityDpi relative to the 160 dpi baseline; for example 480 dpi and 4 dp
        // give 480/160*4 = 12 px.
        @JvmStatic
        fun dpToPx(
            dp: Float,
            context: Context,
        ): Float = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp

        // Expects a channel value 0..255 and returns linear light on a 0..100 scale; 255 gives
        // 100, 0 gives 0, and values up to 10 fall in the linear segment below 0.04045.
        fun srgbToLinear(c: Int): Float {
            val v = c.toFloat() / 255.0f

            return (
                if (v <= 0.04045f) {
                    v / 12.92f
                } else {
                    ((v + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
                }
            ) * 100.0f
        }

        // Takes no input and always returns the same number: (66/116) cubed times 100, about
        // 18.42.
        fun computeLightness(): Float {
            val fy = (50.0 + 16.0) / 116.0

            return fy.pow(3.0).toFloat() * 100.0f
        }

        // Reads the charset parameter from the Content-Type header, defaulting to ISO-8859-1 when
        // the map, the header or the parameter is missing. Example: "text/html; charset=UTF-8"
        // yields "UTF-8".
        fun getCharsetFromHeaders(responseHeaders: MutableMap<String, String>?): String {
            var charset = "ISO-8859-1"
            if (responseHeaders != null) {
                val contentType = responseHeaders["Content-Type"]
                if (contentType != null) {
                    val params = contentType.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Starts at 1 because the first segment is the media type itself, not a
                    // parameter.
                    for (i in 1 until params.size) {
                        val pair =
                            params[i]
                                .trim { it <= ' ' }
                                .split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Matching is case-sensitive, and "charset=" with no value splits to one
                        // element after dropping the empty tail, so it is ignored.
                        if (pair.size == 2 && pair[0] == "charset") {
                            charset = pair[1]
                            break
                        }
                    }
                }
            }
            return charset
        }

        // Parses an RFC 1123 style date in GMT with a US locale and returns epoch milliseconds, or
        // 0 when the text does not parse.
        fun parseHttpDate(httpDate: String): Long =
            try {
                val rfc1123Date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                rfc1123Date.timeZone = TimeZone.getTimeZone("GMT")
                rfc1123Date.parse(httpDate)!!.time
            } catch (e: ParseException) {
                // "0" and "-1" are logged only at verbose level; any other unparseable text is
                // logged as an error with the exception.
                if ("0" == httpDate || "-1" == httpDate) {
                    VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", httpDate)
                } else {
                    VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", httpDate)
                }
                0L
            }

        // Synchronized on the companion so the context and answer cache fields are read and
        // written together; the answer is recomputed whenever a different application context
        // object is passed.
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext

            if (appContext != null && instantAppCache != null && appContext === applicationContext) {
                return instantAppCache!!
            } else {
                var isInstantApp: Boolean

                // Cleared before computing so that if the check throws, the cache stays empty and
                // the next call recomputes instead of pairing the old context with an answer.
                instantAppCache = null

                // On Android O and later the package manager answers directly; earlier versions
                // are detected by whether the instant-apps runtime class can be loaded.
                if (PlatformVersions.isAtLeastO()) {
                    isInstantApp = applicationContext!!.packageManager.isInstantApp
                } else {
                    try {
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        isInstantApp = true
                    } catch (e: ClassNotFoundException) {
                        isInstantApp = false
                    }
                }

                instantAppCache = isInstantApp
                appContext = applicationContext
                return isInstantApp
            }
        }

        // Treats the input as seconds, multiplying by 1000, and formats time then date ("hh:mm a",
        // two spaces, "dd MMM yy") in the device's default locale and time zone.
        @JvmStatic
        fun formatTimestamp(timestamp: Long): String {
            val time = timestamp * 1000

            val date = Date(time)

            val dformat = SimpleDateFormat("dd MMM yy")
            val tformat = SimpleDateFormat("hh:mm a")
            val actualDate = tformat.format(date) + "  " + dformat.format(date)
            return actualDate
        }

        // Ensures the public Pictures/Trending directory exists and hands it to ImageSaveTarget
        // with a yyyyMMdd_HHmmss stamp of the current time, formatted with a US locale.
        @JvmStatic
        fun createImageFile(ctx: Context): ImageSaveTarget =
            ImageSaveTarget(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/" + "Trending" + "/",
                ).apply {
                    if (!exists()) mkdirs()
                },
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()),
                ctx,
            )

        // Returns false when there is no active network at all, not only when the active one is
        // disconnected.
        @JvmStatic
        fun isNetworkConnected(context: FragmentActivity): Boolean {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo

            return activeNetwork != null && activeNetwork.isConnected
        }

        // Stores the owner under the view_tree_lifecycle_owner tag id; lookups must read the same
        // id to find it.
        fun setViewTreeLifecycleOwner(
            view: View,
            lifecycleOwner: LifecycleOwner,
        ) {
            view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        // Copies bounds, configuration flags, level, visibility and state; skipped when either
        // drawable is null or both are the same object.
        fun copyDrawableState(
            to: Drawable?,
            from: Drawable?,
        ) {
            if (from != null && to != null && to !== from) {
                to.bounds = from.bounds
                to.changingConfigurations = from.changingConfigurations
                to.level = from.level
                // Passes restart=false so a visible animated drawable is not restarted by the
                // copy.
                to.setVisible(from.isVisible, false)
                to.state = from.state
            }
        }

        // Walks the views produced by ViewSequence over the view's descendants and calls onRelease
        // on every pooling listener stored in each view's holder tag.
        fun clearPoolingContainerListeners(view: View) {
            val viewsToClear = ViewSequence(3, DescendantViews(view, null)).iterator()
            while (viewsToClear.hasNext()) {
                val view = viewsToClear.next() as View

                var holder: PoolingListenerHolder? =
                    view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
                if (holder == null) {
                    holder = PoolingListenerHolder()
                    view.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }

                val listeners = holder.listeners
                // Iterates from the last listener down to index 0, so the most recently listed
                // listener is released first.
                var i = listeners.lastIndex
                while (-1 < i) {
                    ObjectCasts.checkCast(listeners[i])
                    listeners[i--].onRelease()
                }
            }
        }

        // On API 21 and later the button must be non-null, or the !! throws; below 21 the tint
        // applies only to TintableButton instances and is otherwise silently skipped.
        fun setButtonTintList(
            buttonView: CompoundButton?,
            tintList: ColorStateList?,
        ) {
            if (Build.VERSION.SDK_INT >= 21) {
                ButtonTintApi21.setButtonTintList(buttonView!!, tintList)
            } else if (buttonView is TintableButton) {
                buttonView.setSupportButtonTintList(tintList)
            }
        }

        // On API 23 and later uses the platform accessor; earlier versions fall back to reading
        // the private field through reflection, returning null if that is unavailable.
        fun getButtonDrawable(button: CompoundButton?): Drawable? {
            var buttonDrawable: Drawable? = null
            if (Build.VERSION.SDK_INT >= 23) {
                buttonDrawable = ButtonDrawableApi23.getButtonDrawable(button!!)
            } else if (!buttonDrawableFieldReady) {
                try {
                    buttonDrawableField = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    buttonDrawableField?.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
                }
                // Marked ready even when the field is missing, so a failed lookup is not retried
                // and later calls return null.
                buttonDrawableFieldReady = true
            }
            val buttonDrawableField1 = buttonDrawableField
            if (buttonDrawableField1 != null) {
                try {
                    buttonDrawable = buttonDrawableField1[button] as Drawable?
                } catch (e: IllegalAccessException) {
                    Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e)
                    // Dropping the field after an access failure makes every later call skip
                    // reflection and return null.
                    buttonDrawableField = null
                }
            }
            return buttonDrawable
        }
    }
}
