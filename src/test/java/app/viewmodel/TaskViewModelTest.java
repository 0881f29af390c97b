package app.viewmodel;

import static org.junit.Assert.*;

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
}
