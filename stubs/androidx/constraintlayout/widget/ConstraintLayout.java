// Stands in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX constraintlayout, not served): a RelativeLayout under the ConstraintLayout name (layouts place its children with RelativeLayout rules), so layouts naming it inflate.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * layout_constraint attributes are ignored here, unlike ConstraintLayout.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
