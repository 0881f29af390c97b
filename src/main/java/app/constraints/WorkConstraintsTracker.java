/*
 * Tracks whether pieces of work identified by string ids are free to run by asking a fixed set of
 * seven constraint controllers. Each controller keeps its own list of work ids and reports back
 * through onAllConstraintsMet. That method re-checks every reported id against all controllers and
 * forwards only the ids no controller blocks to the WorkConstraintsCallback. All public methods
 * synchronize on one lock object, which guards the controllers' work id lists and listener fields.
 */
package app.constraints;

import android.content.Context;

import controllers.BroadcastConstraintController;
import controllers.ConstraintController;
import controllers.ConstraintsListener;
import controllers.NetworkConstraintController;
import controllers.StorageConstraintController;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import logging.Logger;

public final class WorkConstraintsTracker implements ConstraintsListener
{
    /**
     * Tag built with the logger's prefix, used for the debug lines below.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final ConstraintController[] constraintControllers;
    /**
     * Shared monitor for every method here; onAllConstraintsMet calls areConstraintsMet while
     * already holding it, which works because Java monitors are reentrant.
     */
    public final Object lock;

    // Returns false as soon as one controller currently constrains the given work
    public final boolean areConstraintsMet(String workSpecId) {
        // A controller blocks work only when it has a non-null current value, that value counts as
        // constrained, and the id is in its list, so a controller with no value yet never blocks
        // anything. With no controllers, or none matching, the loop runs out and returns true.
        synchronized (this.lock) {
            int i = 0;
            ConstraintController[] constraintControllerArr = this.constraintControllers;
            int length = constraintControllerArr.length;
            while (true) {
                if (i >= length) {
                    return true;
                }
                ConstraintController constraintController = constraintControllerArr[i];
                Object t = constraintController.currentValue;
                if (t != null && constraintController.isConstrained(t) && constraintController.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    break;
                }
                i++;
            }
            return false;
        }
    }

    /**
     * Every listener is detached before any controller's work specs are replaced, and reattached
     * only after all of them hold the new collection. Each change of listener is passed to
     * updateCallback along with the controller's current value.
     */
    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.constraintControllers) {
                if (constraintController.listener != null) {
                    constraintController.listener = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            for (ConstraintController constraintController2 : this.constraintControllers) {
                constraintController2.replaceWorkSpecs(collection);
            }
            for (ConstraintController constraintController3 : this.constraintControllers) {
                if (constraintController3.listener != this) {
                    constraintController3.listener = this;
                    constraintController3.updateCallback(this, constraintController3.currentValue);
                }
            }
        }
    }

    /**
     * Only controllers whose lists were non-empty are cleared and have their tracker notified, so
     * calling this twice notifies nothing the second time.
     */
    public final void resetWorkSpecs() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.constraintControllers) {
                ArrayList arrayList = constraintController.workSpecIds;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.tracker.onConstraintChanged(constraintController);
                }
            }
        }
    }

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback workConstraintsCallback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = workConstraintsCallback;
        // Array order is the order areConstraintsMet checks in, so the first blocking controller
        // in this order is the one named in the debug log.
        this.constraintControllers = new ConstraintController[]{new BroadcastConstraintController(applicationContext, taskExecutor, 0), new BroadcastConstraintController(applicationContext, taskExecutor, 1), new BroadcastConstraintController(applicationContext, taskExecutor, 4), new BroadcastConstraintController(applicationContext, taskExecutor, 2), new BroadcastConstraintController(applicationContext, taskExecutor, 3), new NetworkConstraintController(applicationContext, taskExecutor), new StorageConstraintController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Filters the reported ids down to those passing every controller and keeps their order. An
     * empty input still produces a call with an empty list, and with a null callback the filtered
     * list is dropped.
     */
    @Override
    public final void onAllConstraintsMet(ArrayList list) {
        synchronized (this.lock) {
            ArrayList arrayList = new ArrayList();
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (areConstraintsMet(next)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", next));
                    arrayList.add(next);
                }
            }
            WorkConstraintsCallback workConstraintsCallback = this.callback;
            if (workConstraintsCallback != null) {
                workConstraintsCallback.onAllConstraintsMet(arrayList);
            }
        }
    }
}
