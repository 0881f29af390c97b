/*
 * Keeps link navigation inside the WebView it is attached to. URLs starting with http, which
 * includes https, are loaded in the same view. Every URL is reported as handled, so other schemes
 * are dropped without opening anything. The page-lifecycle overrides only assert that their
 * arguments are non-null.
 */
package app.trending.feed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        if (str.startsWith("http")) {
            view.loadUrl(str);
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "url");
    }

    @Override
    public final void onReceivedError(WebView view, int i, String str, String str2) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "description");
        Intrinsics.checkNotNullParameter(str2, "failingUrl");
    }
}
