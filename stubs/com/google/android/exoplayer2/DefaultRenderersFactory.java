// Stand-in for ExoPlayer 2.9's DefaultRenderersFactory (ExoPlayer 2.9 is not served here).
package com.google.android.exoplayer2;

import android.content.Context;

public final class DefaultRenderersFactory implements RenderersFactory {

    /**
     * The context is ignored and no renderers are created.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
