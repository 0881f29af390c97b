/*
 * The per-kind controller. replaceWorkSpecs keeps the ids of the specs needing this kind and
 * enrols or drops the controller with its tracker. The tracker later pushes each value through
 * onValueChanged. Whenever the value is met and ids exist, the listener receives them.
 */
package controllers;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the ids of the work needing one constraint kind and the tracked value of that constraint:
 * TRUE when it is met, FALSE when it blocks, null until tracked.
 */
public abstract class ConstraintController {
    public Object currentValue;
    public final ArrayList workSpecIds = new ArrayList();
    public ConstraintsListener listener;
    public final ConstraintTracker tracker;
    private final int kind;

    protected ConstraintController(ConstraintTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /** True when the value blocks the work. */
    public boolean isConstrained(Object value) {
        // The value must be a Boolean; any other object throws ClassCastException. updateCallback
        // tests for null before calling this.
        return !(Boolean) value;
    }

    /** Reports the ids to the listener when there are some and the value lets them run. */
    public void updateCallback(ConstraintsListener listener, Object value) {
        if (!workSpecIds.isEmpty() && listener != null && value != null && !isConstrained(value)) {
            // The listener gets a copy, so changes it makes do not touch workSpecIds.
            listener.onAllConstraintsMet(new ArrayList(workSpecIds));
        }
    }

    public void replaceWorkSpecs(Collection workSpecs) {
        workSpecIds.clear();
        for (Object spec : workSpecs) {
            if (((WorkSpec) spec).requires(kind)) {
                workSpecIds.add(((WorkSpec) spec).id);
            }
        }
        // With no ids left, this drops the controller from the tracker; otherwise it enrols the
        // controller and posts the tracker's current value to it.
        tracker.onConstraintChanged(this);
        // Reports the rebuilt ids right away with the last known value, before the posted value
        // arrives.
        updateCallback(listener, currentValue);
    }

    public void onValueChanged(Object value) {
        // The value is stored first, so a later replaceWorkSpecs reports with it.
        currentValue = value;
        updateCallback(listener, value);
    }
}
