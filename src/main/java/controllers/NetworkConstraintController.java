/*
 * Reuses the network tracker with kind 5, which needs only a connected network.
 */
package controllers;

import android.content.Context;

import executor.TaskExecutor;

/** Kind 5: blocks while no network is connected. */
public class NetworkConstraintController extends ConstraintController {
    public NetworkConstraintController(Context context, TaskExecutor executor) {
        super(BroadcastConstraintController.networkTracker(context, executor, 5), 5);
    }
}
