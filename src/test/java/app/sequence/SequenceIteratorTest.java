/*
 * Checks that iterating a GeneratorSequence yields the initial value, then each value the next
 * function returns, and stops at the first null.
 */
package app.sequence;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;
import org.junit.Test;

public class SequenceIteratorTest {
    @Test
    public void yieldsInitialThenNextValuesUntilNull() {
        // The function returns null after 3, giving 1, 2, 3; repeated hasNext calls past the end
        // stay false and next then throws NoSuchElementException.
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, v -> v < 3 ? v + 1 : null);
        SequenceIterator<Integer> it = new SequenceIterator<>(sequence);
        assertEquals(1, (int) it.next());
        assertTrue(it.hasNext());
        assertEquals(2, (int) it.next());
        assertEquals(3, (int) it.next());
        assertFalse(it.hasNext());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void nullInitialValueIsEmpty() {
        // A null initial value makes the iterator empty from the start.
        SequenceIterator<String> it = new SequenceIterator<>(new GeneratorSequence<String>(() -> null, v -> v));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }
}
