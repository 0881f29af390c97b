// Stands in for Google's native ad templates TemplateView: a plain FrameLayout.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        // No template layout is inflated here, unlike the library's view.
        super(context, attrs);
    }

    /** No ad is ever loaded, so there is nothing to show. */
    public void setNativeAd(NativeAd ad) {
    }
}
