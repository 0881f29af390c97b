/*
 * Runs a view's own onApplyWindowInsets on the wrapped platform insets and wraps the insets it
 * returns back into an InsetsState.
 */
package view;

import android.view.View;

public final class ViewInsets {
    private ViewInsets() {
    }

    /** Lets the view apply the insets and returns what it leaves. */
    public static InsetsState dispatchApplyInsets(View view, InsetsState insets) {
        return new InsetsState(view.onApplyWindowInsets(insets.toWindowInsets()));
    }
}
