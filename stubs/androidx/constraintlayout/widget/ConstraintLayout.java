// Stands in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX constraintlayout, not served): a FrameLayout under the ConstraintLayout name, so layouts naming it inflate.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
