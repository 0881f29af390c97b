/*
 * Checks that SyncCoordinator registers the three sources its SyncSettings supply, copies the flag
 * and mode from them, and relays any source change to every listener.
 */
package app.sync;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SyncCoordinatorTest {
    @Test
    public void sourceUpdatesReachEveryListener() {
        SyncRegistry registry = new SyncRegistry();
        SyncCoordinator coordinator = new SyncCoordinator(registry,
                new SyncSettings(true, 2, () -> new SyncValueSource(1f), () -> new SyncValueSource(2f), () -> new SyncValueSource(3f)));
        List<String> calls = new ArrayList<>();
        coordinator.addListener(() -> calls.add("a"));
        coordinator.addListener(() -> calls.add("b"));

        // The registry lists the sources in the order the settings give them.
        assertEquals(Arrays.asList(coordinator.firstSource, coordinator.secondSource, coordinator.thirdSource), registry.sources);
        assertTrue(coordinator.flag);
        assertEquals(2, coordinator.mode);

        // A value change, an explicit notify and onItemsChanged with null arguments each call
        // every listener once, in the order the listeners were added.
        coordinator.secondSource.setValue(5f);
        assertEquals(Arrays.asList("a", "b"), calls);
        coordinator.thirdSource.notifyListeners();
        coordinator.onItemsChanged(null, null);
        assertEquals(Arrays.asList("a", "b", "a", "b"), calls);
    }
}
