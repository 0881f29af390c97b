// Stand-in for ExoPlayer 2.9's TrackSelector (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.trackselection;

/**
 * Declares none of ExoPlayer's methods.
 */
public abstract class TrackSelector {
}
