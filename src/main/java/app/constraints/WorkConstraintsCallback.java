/*
 * A single callback that receives the list of work spec ids whose constraints are all met.
 */
package app.constraints;

import java.util.ArrayList;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(ArrayList workSpecIds);
}
