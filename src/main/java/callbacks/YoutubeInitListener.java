/*
 * Bridges the player screen and the YouTube player library. The library calls onReady once the
 * player can accept commands, and only then is the id read from the activity's intent and loaded.
 */
package callbacks;

import com.pelnerel.trending.fragments.YoutubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Starts the video named by the player screen's "VIDEO_ID" extra once the player is ready.
 */
public final class YoutubeInitListener extends AbstractYouTubePlayerListener {
    public final YoutubePlayerActivity activity;
    public final int kind;

    public YoutubeInitListener(YoutubePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        String videoId = activity.getIntent().getStringExtra("VIDEO_ID");
        // With no extra, the player stays ready but empty.
        if (videoId != null) {
            // Loads the video and starts it from the first second.
            youTubePlayer.loadVideo(videoId, 0f);
        }
    }
}
