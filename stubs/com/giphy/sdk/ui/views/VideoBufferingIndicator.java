// Stand-in for the Giphy SDK's VideoBufferingIndicator (not served here): a FrameLayout whose
// background pulses while it buffers.
package com.giphy.sdk.ui.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoBufferingIndicator extends FrameLayout {
    private final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0x00000000, 0x40000000);
    private boolean visible;

    public VideoBufferingIndicator(Context context) {
        this(context, null);
    }

    public VideoBufferingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setDuration(1000);
        colorAnimation.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
    }

    public ValueAnimator getColorAnimation() {
        return colorAnimation;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The plain View visibility change. */
    public static void a(VideoBufferingIndicator view, int visibility) {
        view.setVisibility(visibility);
    }
}
