/*
 * Sets up a screen holding a YouTube player view. It attaches a fullscreen listener tied to a
 * separate container, builds IFrame options, then initializes the player with a listener. The
 * fullscreen listener is added before initialization, and both steps are skipped when the layout
 * has no player view.
 */
package com.pelnerel.trending.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelnerel.trending.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import app.trending.handlers.FullscreenToggleListener;

import callbacks.YoutubeInitListener;

public final class YoutubePlayerActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    public YouTubePlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_youtube_player);

        playerView = findViewById(R.id.youtube_player_view);
        FrameLayout fullscreenContainer = findViewById(R.id.full_screen_view_container);

        if (playerView != null) {
            playerView.addFullscreenListener(new FullscreenToggleListener(this,fullscreenContainer, INITIAL_VALUE + 1));
        }

        // Both settings evaluate to 1, which the IFrame options read as showing the player
        // controls and the fullscreen button.
        int playerControls = INITIAL_VALUE + 1;
        int fullscreenButton = playerControls;

        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder().controls(playerControls).fullscreen(fullscreenButton).build();

        if (playerView != null) {
        playerView.initialize(new YoutubeInitListener(this, INITIAL_VALUE + 2), playerOptions);
        }

    }

}
