/*
 * Displays the page named by the link argument in a WebView. It rewrites a leading http scheme to
 * https before loading. It also enables JavaScript and a zoomable wide-viewport layout, and routes
 * navigation through LinkWebViewClient. When the stored dark-mode flag is on and the WebView
 * supports it, page content is darkened.
 */
package app.trending.feed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.pelnerel.trending.R
import java.util.regex.Pattern

class WebViewFragment : Fragment() {
    var url: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)

        url = arguments?.getString("link")
        val webView = view.findViewById<View>(R.id.webView) as WebView

        // plain http links are loaded over https
        val pattern = Pattern.compile("(?i)^http://")
        url = url?.let { pattern.matcher(it).replaceFirst("https://") }
        webView.loadUrl(url ?: "")

        val webSettings: WebSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            displayZoomControls = false
        }

        webView.webViewClient = LinkWebViewClient()

        val shrdPref = requireActivity().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)

        // On API 33 or higher with algorithmic darkening supported, that mode is allowed.
        // Otherwise force dark is switched on.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) && shrdPref.getBoolean("isDarkModeOn", false)) {
            if (Build.VERSION.SDK_INT >= 33 && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true)
            } else {
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }

        return view
    }
}
