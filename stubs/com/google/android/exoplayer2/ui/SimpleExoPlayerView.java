// Stand-in for ExoPlayer 2.9's SimpleExoPlayerView (ExoPlayer 2.9 is not served here): a surface for the video and a play/pause control.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private final ImageButton playPauseButton;
    private Player player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playPauseButton = new ImageButton(context);
        playPauseButton.setVisibility(GONE);
        playPauseButton.setOnClickListener(v -> {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            updateControl();
        });
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // The previous player keeps this view's surface callback; the library view detaches the
        // old player from its surface.
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurfaceView(surfaceView);
        }
    }

    public void showController() {
        updateControl();
        // Once shown, the button stays; ExoPlayer's controller hides again after its timeout.
        playPauseButton.setVisibility(VISIBLE);
    }

    private void updateControl() {
        playPauseButton.setImageResource(player.getPlayWhenReady()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
