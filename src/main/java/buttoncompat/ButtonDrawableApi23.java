/*
 * A static bridge to CompoundButton.getButtonDrawable, which exists only from API 23. Callers
 * check the API level before calling it.
 */
package buttoncompat;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class ButtonDrawableApi23 {

    private ButtonDrawableApi23() {
    }

    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
