/*
 * Bundles a WorkScheduler delegate, a ServiceWrapper listener and a pending-work map under one
 * logging tag.
 */
package app.work;

import app.core.ServiceWrapper;
import java.util.HashMap;
import logging.Logger;

public final class DelayedWorkState {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler delegate;
    public final ServiceWrapper listener;

    /**
     * Starts empty in the constructor. It is a raw HashMap, so key and value types are not fixed
     * here.
     */
    public final HashMap pendingWork;

    public DelayedWorkState(
            WorkScheduler delegate,
            ServiceWrapper listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.pendingWork = new HashMap();
    }
}
