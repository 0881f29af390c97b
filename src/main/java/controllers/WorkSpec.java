/*
 * One unit of work, with an id and the constraint kinds it needs. requires scans the kinds
 * linearly; an empty list matches no kind.
 */
package controllers;

/** A unit of work and the constraint kinds it requires. */
public class WorkSpec {
    public final String id;
    private final int[] kinds;

    public WorkSpec(String id, int... kinds) {
        this.id = id;
        this.kinds = kinds;
    }

    public boolean requires(int kind) {
        for (int k : kinds) {
            if (k == kind) {
                return true;
            }
        }
        return false;
    }
}
