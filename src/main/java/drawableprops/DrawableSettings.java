/*
 * A plain holder of optional drawable properties; every field starts unset and is written
 * directly.
 */
package drawableprops;

import android.graphics.ColorFilter;

/**
 * Drawable properties to apply to a wrapper: -1 leaves alpha, dither or filterBitmap unset, and
 * 0 or 1 stand for false or true.
 */
public class DrawableSettings {
    public int alpha = -1;
    /**
     * Records whether a filter was set, which a null colorFilter alone cannot tell apart from
     * unset.
     */
    public boolean hasColorFilter;
    public ColorFilter colorFilter;
    public int dither = -1;
    public int filterBitmap = -1;
}
