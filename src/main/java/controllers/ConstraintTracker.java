/*
 * Shares one broadcast registration among all controllers of a condition. The receiver is
 * registered when the first controller with ids arrives and unregistered when the last one leaves.
 * Each value is posted to the main thread through TaskExecutor, so onValueChanged always runs
 * there and after the call that triggered it.
 */
package controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Follows one system condition through its broadcasts while some controller with ids needs it,
 * and hands each value to those controllers on the main thread.
 */
public class ConstraintTracker extends BroadcastReceiver {
    private final Context context;
    private final TaskExecutor executor;
    private final IntentFilter filter;
    /** Whether the condition is met, from the latest broadcast (null when none was sent yet). */
    private final Function<Intent, Boolean> reader;
    /**
     * Insertion order sets the order of delivery; a set never holds a controller twice.
     */
    private final Set<ConstraintController> controllers = new LinkedHashSet<>();
    private Boolean value;

    public ConstraintTracker(Context context, TaskExecutor executor, IntentFilter filter, Function<Intent, Boolean> reader) {
        this.context = context;
        this.executor = executor;
        this.filter = filter;
        this.reader = reader;
    }

    public synchronized void onConstraintChanged(ConstraintController controller) {
        if (controller.workSpecIds.isEmpty()) {
            // Unregisters only when this call removed the last controller. Removing a controller
            // that was never added does nothing.
            if (controllers.remove(controller) && controllers.isEmpty()) {
                context.unregisterReceiver(this);
            }
            return;
        }
        if (controllers.add(controller) && controllers.size() == 1) {
            // registerReceiver returns the latest sticky broadcast, or null. The reader turns that
            // into the starting value before any onReceive.
            value = reader.apply(context.registerReceiver(this, filter));
        }
        // Runs on every call with ids, including when the controller was already present, so a
        // re-enrolled controller is given the value again.
        deliver(controller, value);
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        value = reader.apply(intent);
        for (ConstraintController controller : controllers) {
            deliver(controller, value);
        }
    }

    private void deliver(ConstraintController controller, Boolean value) {
        // The lambda captures the value at posting time, so later broadcasts do not change what
        // this runnable delivers.
        executor.postToMainThread(() -> controller.onValueChanged(value));
    }
}
