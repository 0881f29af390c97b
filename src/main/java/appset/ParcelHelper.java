package appset;

/**
 * A holder that cannot be instantiated, with one mutable static int shared across callers.
 */
public final class ParcelHelper {
    public static int marker;

    private ParcelHelper() {
    }
}
