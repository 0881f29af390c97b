package buttoncompat;

import android.content.res.ColorStateList;

/**
 * Lets a button take a tint list through a support-named method.
 */
public interface TintableButton {
    void setSupportButtonTintList(ColorStateList tint);
}
