package fading

import android.view.View

/** Holds the view whose alpha a fade animation drives. */
class ImageFadeTarget(val targetView: View)
