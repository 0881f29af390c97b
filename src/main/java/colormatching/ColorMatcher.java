package colormatching;

/**
 * Matches colours with the given tolerance.
 */
public class ColorMatcher {
    /**
     * Only stores the tolerance; the class holds no matching logic.
     */
    public final int tolerance;

    public ColorMatcher(int tolerance) {
        this.tolerance = tolerance;
    }
}
