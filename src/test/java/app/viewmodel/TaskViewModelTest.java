/*
 * Checks that TaskViewModel.onCleared closes every item in its items set and leaves the set empty
 * and not dirty. The tests set the set's backing array, size and dirty flag directly before the
 * call.
 */
package app.viewmodel;

import static org.junit.Assert.*;

import java.io.Closeable;

import org.junit.Test;

public class TaskViewModelTest {
    @Test
    public void clearingAnEmptySetLeavesItEmpty() {
        TaskViewModel model = new TaskViewModel();
        model.items.mDirty = true;

        model.onCleared();

        assertEquals(0, model.items.size());
        assertFalse(model.items.mDirty);
    }

    @Test
    public void clearingDisposesEveryItemAndEmptiesTheSet() {
        TaskViewModel model = new TaskViewModel();
        int[] closed = new int[1];
        // One lambda fills both slots, so a count of 2 shows that each slot is closed, duplicates
        // included.
        Closeable item = () -> closed[0]++;
        model.items.mArray[0] = item;
        model.items.mArray[1] = item;
        model.items.mSize = 2;

        model.onCleared();

        assertEquals(2, closed[0]);
        assertEquals(0, model.items.size());
        assertNull(model.items.mArray[1]);
    }
}
