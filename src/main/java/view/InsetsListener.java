/*
 * Callback that receives a view's window insets and returns the insets to pass on.
 */
package view;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyWindowInsets(View view, InsetsState insets);
}
