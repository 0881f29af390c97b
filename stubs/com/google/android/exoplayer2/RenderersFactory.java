// Stand-in for ExoPlayer 2.9's RenderersFactory (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2;

/**
 * Declares none of ExoPlayer's methods.
 */
public interface RenderersFactory {
}
