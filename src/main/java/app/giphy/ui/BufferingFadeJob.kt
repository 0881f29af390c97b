/*
 * Waits half a second, then, only if the indicator is still visible, passes the color to
 * VideoBufferingIndicator.a and starts its color animation.
 */
package app.giphy.ui

import com.giphy.sdk.ui.views.VideoBufferingIndicator
import kotlinx.coroutines.delay

internal class BufferingFadeJob(
    private val indicator: VideoBufferingIndicator,
    private val color: Int,
) {
    suspend fun run() {
        delay(500)
        if (with(indicator) { visible }) {
            with(indicator) {
                VideoBufferingIndicator.a(this, color)
                colorAnimation.start()
            }
        }
    }
}
