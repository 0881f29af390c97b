/*
 * A static bridge to CompoundButton.setButtonTintList, which exists only from API 21. Callers
 * check the API level first.
 */
package buttoncompat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTintApi21 {

    private ButtonTintApi21() {
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
