package font;

/**
 * An immutable pair of a count and an enabled flag.
 */
public class FontEntry {
    public final int count;
    public final boolean enabled;

    public FontEntry(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
