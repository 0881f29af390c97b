/*
 * Checks that NetworkState compares, hashes and prints by its status alone, and that the
 * NoOpFunction instances are zero-argument functions returning Unit.
 */
package app.giphy;

import static org.junit.Assert.*;

import kotlin.Unit;

import org.junit.Test;

public class NetworkStateTest {
    @Test
    public void equalsHashCodeAndToStringFollowTheStatus() {
        // A fresh NetworkState built with status 2 equals the LOADING_STATE constant and shares
        // its hash, which is 31; a String never equals it.
        assertEquals(NetworkState.LOADING_STATE, new NetworkState(2));
        assertEquals(NetworkState.LOADING_STATE.hashCode(), new NetworkState(2).hashCode());
        assertEquals(31, NetworkState.LOADING_STATE.hashCode());
        assertNotEquals(NetworkState.LOADING_STATE, NetworkState.ERROR_STATE);
        assertNotEquals(NetworkState.LOADING_STATE, "LOADING");
        assertEquals("NetworkState(status=LOADING, msg=null)", NetworkState.LOADING_STATE.toString());
        assertEquals("NetworkState(status=IDLE, msg=null)", NetworkState.IDLE_STATE.toString());
    }

    @Test
    public void noOpFunctionReturnsUnit() {
        // Both shared instances return the Unit singleton itself, checked with assertSame.
        assertSame(Unit.INSTANCE, NoOpFunction.EMPTY_INSTANCE.invoke());
        assertSame(Unit.INSTANCE, NoOpFunction.DEFAULT_INSTANCE.invoke());
        assertEquals(0, NoOpFunction.EMPTY_INSTANCE.getArity());
    }
}
