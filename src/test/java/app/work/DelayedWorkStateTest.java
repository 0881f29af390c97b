/*
 * Checks that a new DelayedWorkState keeps the listener it was given, starts with no pending work
 * and uses the expected log tag.
 */
package app.work;

import static org.junit.Assert.*;

import app.core.ServiceWrapper;

import org.junit.Test;

public class DelayedWorkStateTest {
    @Test
    public void startsEmptyUnderTheWorkTag() {
        ServiceWrapper listener = new ServiceWrapper((Object) null);
        DelayedWorkState state = new DelayedWorkState(new WorkScheduler(), listener);

        assertEquals("WM-DelayedWorkTracker", DelayedWorkState.TAG);
        assertSame(listener, state.listener);
        assertTrue(state.pendingWork.isEmpty());
    }
}
