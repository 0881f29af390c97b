/*
 * Picks the tracker for constraint kinds 0 to 4 and passes it to ConstraintController with the
 * same kind. Kinds 0 and 1 read battery broadcasts; kinds from 2 up query the connectivity
 * service. Each reader turns one broadcast into true when the condition is met.
 */
package controllers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import executor.TaskExecutor;

/**
 * Kind 0 charging, 1 battery not low, 2 unmetered network, 3 not-roaming network, 4 metered
 * network; blocks while its condition is not met.
 */
public class BroadcastConstraintController extends ConstraintController {
    public BroadcastConstraintController(Context context, TaskExecutor executor, int kind) {
        // For example, kind 1 takes the battery branch and kind 3 takes the network branch.
        super(kind < 2 ? batteryTracker(context, executor, kind) : networkTracker(context, executor, kind), kind);
    }

    private static ConstraintTracker batteryTracker(Context context, TaskExecutor executor, int kind) {
        return new ConstraintTracker(context, executor, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), intent -> {
            // registerReceiver returns null when no battery broadcast has been sent yet. Until one
            // arrives, both battery kinds count as blocked.
            if (intent == null) {
                return false;
            }
            if (kind == 0) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging, so a plugged-in device at 100% still meets
                // kind 0.
                return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            }
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The multiplication avoids integer division. With scale 100: level 15 gives 1500 >
            // 1500, false, so the constraint blocks; level 16 gives 1600, true. A missing level
            // defaults to 0 and so blocks.
            return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 > 15 * scale;
        });
    }

    /** Network kinds 2 to 5, read from the connectivity service whenever connectivity changes. */
    static ConstraintTracker networkTracker(Context context, TaskExecutor executor, int kind) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The intent is ignored, and the active network is read from the manager instead. A null
        // intent at registration therefore still yields a real value.
        return new ConstraintTracker(context, executor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), intent -> {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active or connected network blocks every network kind.
            if (info == null || !info.isConnected()) {
                return false;
            }
            switch (kind) {
                case 2:
                    return !manager.isActiveNetworkMetered();
                case 3:
                    return !info.isRoaming();
                case 4:
                    return manager.isActiveNetworkMetered();
                // Kind 5, and any other kind not listed, needs only a connection.
                default:
                    return true;
            }
        });
    }
}
