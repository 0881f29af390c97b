// Stand-in for android-youtube-player's YouTubePlayerView (its AAR, a web renderer, is not served here). It shows the video's embed page in a WebView.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class YouTubePlayerView extends FrameLayout {

    private final WebView webView;
    private final List<FullscreenListener> fullscreenListeners = new ArrayList<>();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // The embed page's fullscreen button hands its video view to the chrome client.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                for (FullscreenListener listener : fullscreenListeners) {
                    listener.onEnterFullscreen(view, () -> {
                        callback.onCustomViewHidden();
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onHideCustomView() {
                for (FullscreenListener listener : fullscreenListeners) {
                    listener.onExitFullscreen();
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean addFullscreenListener(FullscreenListener fullscreenListener) {
        return fullscreenListeners.add(fullscreenListener);
    }

    /** Destroys the embed page's web view; the view is not used again. */
    public void release() {
        removeView(webView);
        webView.destroy();
    }

    public void initialize(YouTubePlayerListener youTubePlayerListener, IFramePlayerOptions playerOptions) {
        String query = "?" + playerOptions;
        youTubePlayerListener.onReady(new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId, float startSeconds) {
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + query);
            }

            @Override
            public void cueVideo(String videoId, float startSeconds) {
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + query);
            }
        });
    }
}
