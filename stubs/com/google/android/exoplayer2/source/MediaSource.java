// Stand-in for ExoPlayer 2.9's MediaSource (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.source;

/**
 * Declares none of ExoPlayer's methods.
 */
public interface MediaSource {
}
