package app.giphy.ui

import android.animation.ValueAnimator
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import fading.ImageFadeTarget

// Kind 0 animates the buffering indicator's background color; any other kind fades a view's alpha.
internal class AnimationUpdater(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator's value type must match the kind: an Int color for kind 0, a Float alpha
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as VideoBufferingIndicator).setBackgroundColor(animation.animatedValue as Int)
            else -> with(target as ImageFadeTarget) {
                targetView.alpha = animation.animatedValue as Float
            }
        }
    }
}
