package app.viewmodel;

import androidx.lifecycle.ViewModel;

import cleanup.Disposables;

import collection.ItemSet;

import logging.Logger;

/**
 * Each stored value is disposed, then only the first mSize slots are nulled, so stale references
 * beyond them stay; mSize and mDirty are reset after the loop, leaving an empty set.
 */
public final class TaskViewModel extends ViewModel
{
    public static final Logger DEFAULT_SIZE = new Logger(1);
    public final ItemSet items = new ItemSet();

    @Override // androidx.lifecycle.ViewModel

    public final void onCleared()
    {
        ItemSet arrayMap = this.items;
        for(int i0 = 0; i0 < arrayMap.size(); i0++)
        {
            Disposables.dispose(arrayMap.valueAt(i0));
        }
        // Drop references to the stored values and reset the set
        int i = arrayMap.mSize;
        Object[] array = arrayMap.mArray;
        for(int i2 =0; i2 < i; i2++)
        {
            array[i2] = null;
        }
        arrayMap.mSize = 0;
        arrayMap.mDirty = false;
    }
}
