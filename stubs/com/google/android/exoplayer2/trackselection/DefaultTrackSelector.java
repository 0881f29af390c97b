// Stand-in for ExoPlayer 2.9's DefaultTrackSelector (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends TrackSelector {

    /**
     * The factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
