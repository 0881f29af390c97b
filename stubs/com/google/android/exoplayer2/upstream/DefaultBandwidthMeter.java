// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Empty; it measures nothing.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
