// Stand-in for ExoPlayer 2.9's DefaultExtractorsFactory (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.extractor;

/**
 * Empty; none of ExoPlayer's extractors.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
