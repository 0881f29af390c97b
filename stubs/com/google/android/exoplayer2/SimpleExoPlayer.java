// Stand-in for ExoPlayer 2.9's SimpleExoPlayer (ExoPlayer 2.9 is not served here); it plays with android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    // The video surface while it exists.
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private boolean prepared;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
            // This also reports READY after the clip ended, where start() replays it; ExoPlayer
            // would stay ENDED.
            report(STATE_READY);
        }
    }

    // Opens the source's Uri; playback starts once it is prepared if playWhenReady is set.
    public void prepare(MediaSource mediaSource) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
            report(STATE_READY);
        });
        player.setOnCompletionListener(mp -> report(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            // Errors only stop the player and report IDLE; ExoPlayer also calls onPlayerError.
            stop();
            return true;
        });
        try {
            player.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            report(STATE_BUFFERING);
        } catch (IOException | RuntimeException e) {
            // Like ExoPlayer, a source that cannot be opened leaves the player idle instead of throwing.
            stop();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            report(STATE_IDLE);
        }
    }

    // Frees the media player; the player is not used again.
    public void release() {
        stop();
        listeners.clear();
    }

    // Shows the video on the view's surface whenever that surface exists.
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // A surface that already exists is not picked up, and earlier views keep their callbacks;
        // ExoPlayer takes an existing surface at once and detaches the old view.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
    }

    private void report(int playbackState) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
