// Stand-in for ExoPlayer 2.9's DataSource (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Declares none of ExoPlayer's methods.
 */
public interface DataSource {

    interface Factory {
    }
}
