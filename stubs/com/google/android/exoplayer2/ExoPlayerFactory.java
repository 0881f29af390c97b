// Stand-in for ExoPlayer 2.9's ExoPlayerFactory (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl) {
        // The renderers, track selector and load control are ignored.
        return new SimpleExoPlayer(context);
    }
}
