package casts;

/**
 * A holder that cannot be instantiated, with one static check that never throws.
 */
public final class ObjectCasts {

    private ObjectCasts() {
    }

    /** A listener kept on a view needs no conversion: this check accepts every object. */
    public static void checkCast(Object o) {
    }
}
