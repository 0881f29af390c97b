// Stand-in for the Giphy SDK's GifView (not served here): an ImageView.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    /** The form Kotlin's default arguments give; mask 6 leaves attrs unset, as GifView(context). */
    public GifView(Context context, AttributeSet attrs, int mask, int unused) {
        super(context, attrs);
    }
}
