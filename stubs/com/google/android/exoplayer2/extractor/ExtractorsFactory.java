// Stand-in for ExoPlayer 2.9's ExtractorsFactory (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.extractor;

/**
 * Declares none of ExoPlayer's methods.
 */
public interface ExtractorsFactory {
}
