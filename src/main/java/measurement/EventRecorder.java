package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events logged for its service, in order. */
public class EventRecorder {
    /**
     * Kept as a plain Object, although the constructor accepts only a MeasurementService.
     */
    public final Object host;
    public final List<Event> events = new ArrayList<>();

    public EventRecorder(MeasurementService host) {
        this.host = host;
    }

    public void logEvent(String origin, String name, Bundle params, boolean addDefaults, boolean checkOrigin, long timestampMillis) {
        // The bundle is copied, so a caller's later changes do not reach the stored event. A null
        // bundle becomes an empty one. Only the origin, name, parameters and time are recorded.
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestampMillis));
    }

    public record Event(String origin, String name, Bundle params, long timestampMillis) {
    }
}
