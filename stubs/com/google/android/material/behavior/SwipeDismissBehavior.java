// Stand-in for Material Components' SwipeDismissBehavior (Material is not served).
package com.google.android.material.behavior;

import android.view.View;

/**
 * Only stores settings and handles no touches; Material's class is a CoordinatorLayout behavior
 * that drags and dismisses the view.
 */
public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    private float startAlphaSwipeDistance = 0f;
    private float endAlphaSwipeDistance = 0.5f;
    private int swipeDirection = SWIPE_DIRECTION_ANY;

    public void setStartAlphaSwipeDistance(float fraction) {
        startAlphaSwipeDistance = clamp(fraction);
    }

    public void setEndAlphaSwipeDistance(float fraction) {
        endAlphaSwipeDistance = clamp(fraction);
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    public float getStartAlphaSwipeDistance() {
        return startAlphaSwipeDistance;
    }

    public float getEndAlphaSwipeDistance() {
        return endAlphaSwipeDistance;
    }

    public int getSwipeDirection() {
        return swipeDirection;
    }

    private static float clamp(float value) {
        return Math.min(Math.max(0f, value), 1f);
    }
}
