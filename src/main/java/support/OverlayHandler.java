/*
 * Keeps overlay state fields and records the last event name and data, then forwards them to an
 * optional listener. notifyEvent is notifyEventWithData with an empty map.
 */
package support;

import java.util.Collections;
import java.util.Map;
import java.util.function.BiConsumer;

/** Overlay state and the events reported about it. */
public class OverlayHandler {
    public String token;
    public Object session;
    public boolean active;
    /** Receives every event name with its data; may be null. */
    public BiConsumer<String, Map> listener;
    public String lastEvent;
    public Map lastData;

    public void notifyEvent(String name) {
        notifyEventWithData(name, Collections.emptyMap());
    }

    public void notifyEventWithData(String name, Map data) {
        // The last event is stored before the null check, so it is kept even when no listener is
        // set.
        lastEvent = name;
        lastData = data;
        if (listener != null) {
            listener.accept(name, data);
        }
    }
}
