/*
 * Robolectric tests of a tracker that splits work ids among constraint controllers and reports the
 * ids whose constraints hold. The tests send battery and connectivity broadcasts and idle the main
 * looper so the receivers run. They then check the reported ids, areConstraintsMet, the log and
 * the registered receivers.
 */
package app.constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;

import controllers.WorkSpec;
import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<List> reported = new ArrayList<>();
    private WorkConstraintsTracker tracker;

    @Before
    public void setUp() {
        // The callback stores a copy of each id list, so later changes the tracker makes to its
        // own list cannot alter what was recorded.
        tracker = new WorkConstraintsTracker(app, new TaskExecutor(), ids -> reported.add(new ArrayList(ids)));
    }

    private void charging(boolean on) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, on ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        // A sticky broadcast stays available to receivers registered later; idling the main looper
        // then delivers it before the caller asserts.
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replacedWorkIsReportedOnceItsConstraintsHold() {
        tracker.replaceWorkSpecs(Arrays.asList(new WorkSpec("net", 5), new WorkSpec("charge", 0, 5), new WorkSpec("free")));
        shadowOf(Looper.getMainLooper()).idle();

        // Only "net" is reported on the first pass, and only once; "charge" waits for a charging
        // broadcast, and "free" counts as met without being reported.
        assertEquals(Collections.singletonList(Collections.singletonList("net")), reported);
        assertTrue(tracker.areConstraintsMet("net"));
        assertTrue(tracker.areConstraintsMet("free"));
        assertFalse(tracker.areConstraintsMet("charge"));
        assertTrue(ShadowLog.getLogsForTag(WorkConstraintsTracker.TAG).stream()
                .anyMatch(log -> log.msg.equals("Work charge constrained by BroadcastConstraintController")));

        charging(true);
        assertEquals(Collections.singletonList("charge"), reported.get(reported.size() - 1));
        assertTrue(tracker.areConstraintsMet("charge"));

        // With no active network, both "net" and "charge" are expected to fail, so "charge"
        // depends on connectivity as well as charging.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.areConstraintsMet("net"));
        assertFalse(tracker.areConstraintsMet("charge"));
    }

    @Test
    public void onlyIdsPassingEveryControllerReachTheCallback() {
        tracker.replaceWorkSpecs(Arrays.asList(new WorkSpec("charge", 0), new WorkSpec("free")));
        charging(false);
        reported.clear();

        // With the battery discharging, the tracker filters the given ids, and only "free", which
        // no controller holds back, reaches the callback.
        tracker.onAllConstraintsMet(new ArrayList(Arrays.asList("charge", "free")));
        assertEquals(Collections.singletonList(Collections.singletonList("free")), reported);

        // A tracker with a null callback must accept this call without throwing.
        new WorkConstraintsTracker(app, new TaskExecutor(), null).onAllConstraintsMet(new ArrayList(Arrays.asList("free")));
    }

    @Test
    public void resetStopsTrackingAndClearsIds() {
        int before = shadowOf(app).getRegisteredReceivers().size();
        tracker.replaceWorkSpecs(Arrays.asList(new WorkSpec("charge", 0), new WorkSpec("net", 5)));
        // Two constrained ids bring two more registered receivers, and reset must take them away
        // again.
        assertEquals(before + 2, shadowOf(app).getRegisteredReceivers().size());
        charging(false);

        tracker.resetWorkSpecs();

        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
        // After the reset nothing is tracked, so "charge" counts as met even while the battery
        // discharges.
        assertTrue(tracker.areConstraintsMet("charge"));
        for (controllers.ConstraintController controller : tracker.constraintControllers) {
            assertTrue(controller.workSpecIds.isEmpty());
        }
    }
}
