/*
 * Wraps platform WindowInsets and reads the system window inset for each side. replace returns a
 * new wrapper over platform insets with the four given values in place.
 */
package view;

import android.view.WindowInsets;

/** Immutable window insets; replace gives a new state and leaves this one untouched. */
public final class InsetsState {
    private final WindowInsets insets;

    public InsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public InsetsState replace(int left, int top, int right, int bottom) {
        // For example, with left 1 and top 50, replace(1, 30, 3, 4) yields a state with top 30
        // while this state still reports 50.
        return new InsetsState(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
