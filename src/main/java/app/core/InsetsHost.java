/*
 * The interface has one abstract method, so a lambda can serve as the host; the top-inset contract
 * is documented on the method.
 */
package app.core;

import android.graphics.Rect;

import view.InsetsState;

public interface InsetsHost {
    /** Returns the top inset left for the content after the host takes its part; rect may be null. */
    int consumeTopInset(InsetsState insets, Rect rect);
}
