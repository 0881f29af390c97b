/*
 * Appends two strings to the given builder and returns all of its text, so a builder holding "x"
 * plus "a" and "b" gives "xab".
 */
package text;

/**
 * String building helpers.
 */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
