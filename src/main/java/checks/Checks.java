package checks;

/**
 * A static precondition helper: checkArgument throws IllegalArgumentException, with no message,
 * when its argument is false.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
