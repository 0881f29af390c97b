/*
 * Groups the measurement components: scheduler, preferences, flags and a UTC clock. It also offers
 * static null checks that throw IllegalStateException for a component that was not created, and a
 * disabled flag that anyone can set.
 */
package measurement;

import java.time.Clock;

public class MeasurementService {
    public final Scheduler scheduler;
    public final MeasurementPrefs prefs;
    public final Flags config;
    /**
     * A UTC system clock, stored as Object so callers cast it before use.
     */
    public final Object clock = Clock.systemUTC();
    public boolean disabled;

    public MeasurementService(Scheduler scheduler, MeasurementPrefs prefs, Flags config) {
        this.scheduler = scheduler;
        this.prefs = prefs;
        this.config = config;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static void checkScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkPrefs(MeasurementPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Reports a misuse; the caller ends the path itself. */
    public static void fail() {
    }
}
