/*
 * Tracks the storage low and storage ok broadcasts with one receiver. The condition counts as met
 * unless the latest broadcast was storage low.
 */
package controllers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

/** Kind 6: blocks after the device reports low storage, until it reports storage ok. */
public class StorageConstraintController extends ConstraintController {
    public StorageConstraintController(Context context, TaskExecutor executor) {
        super(new ConstraintTracker(context, executor, storageFilter(),
                intent -> intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())), 6);
    }

    private static IntentFilter storageFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        // Both actions go into one filter, so a single receiver sees the condition enter and
        // leave.
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        return filter;
    }
}
