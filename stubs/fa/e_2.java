// Stands in for Play services' Preconditions (obfuscated name).
package fa;

public final class e_2 {
    private e_2() {
    }

    public static <T> T p(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }

    public static <T> T o(T ref) {
        if (ref == null) {
            throw new NullPointerException("null reference");
        }
        return ref;
    }

    public static void e(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
