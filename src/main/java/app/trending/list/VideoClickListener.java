/*
 * Serves two buttons of a video row. Each instance is bound to one video id, and the constructor
 * that was called fixes the share flag. On a click, the listener either opens the in-app player
 * with the id as an extra, or builds a plain-text share intent holding the watch URL.
 */
package app.trending.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnerel.trending.fragments.YoutubePlayerActivity;

/**
 * The argument order picks the mode: (adapter, videoId) plays the video in YoutubePlayerActivity,
 * (videoId, adapter) offers its watch link to share.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final TrendingVideoAdapter adapter;
    public final String videoId;
    // true: share the link; false: play the video
    public final boolean share;

    public VideoClickListener(TrendingVideoAdapter adapter, String videoId) {
        this.adapter = adapter;
        this.videoId = videoId;
        this.share = false;
    }

    public VideoClickListener(String videoId, TrendingVideoAdapter adapter) {
        this.adapter = adapter;
        this.videoId = videoId;
        this.share = true;
    }

    @Override
    public final void onClick(View view) {
        // Both branches start activities from the adapter's context.
        Context context = this.adapter.getContext();
        if (!this.share) {
            // YoutubeInitListener reads the same extra when the player is ready.
            context.startActivity(new Intent(context, YoutubePlayerActivity.class).putExtra("VIDEO_ID", this.videoId));
            return;
        }
        // The system chooser is shown every time, with the given title, and no default app is
        // remembered.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + this.videoId);
        context.startActivity(Intent.createChooser(intent, "Share video via"));
    }
}
