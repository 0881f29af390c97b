/*
 * Moves the video between the activity's player view and a container. Entering fullscreen hides
 * the player and shows the container holding the player's fullscreen view; exiting empties and
 * hides the container, then shows the player again.
 */
package app.trending.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.pelnerel.trending.fragments.YoutubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's fullscreen button: the player's fullscreen view replaces the player in the
 * container, and leaving fullscreen puts the player back.
 */
public final class FullscreenToggleListener implements FullscreenListener {
    public final YoutubePlayerActivity activity;
    public final FrameLayout container;
    public final int kind;

    public FullscreenToggleListener(YoutubePlayerActivity activity, FrameLayout container, int kind) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
        activity.playerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.addView(fullscreenView);
    }

    @Override
    public final void onExitFullscreen() {
        // All children are removed, not only the one added, so the container must hold nothing
        // else.
        container.removeAllViews();
        container.setVisibility(View.GONE);
        activity.playerView.setVisibility(View.VISIBLE);
    }
}
