/*
 * Carries one payload for the wrapper to pick up.
 */
package setup;

public class SetupParams {
    /** The payload set up for the wrapper. */
    public Object result;
}
