/*
 * Reads a count and an enabled flag from a font entry.
 */
package typeface;

public interface FontAttributes {
    int getCount(Object entry);

    boolean isEnabled(Object entry);
}
