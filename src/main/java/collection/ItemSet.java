package collection;

/**
 * An array-backed item holder with a starting capacity of ten. valueAt reads mArray directly,
 * without checking the index against mSize.
 */
public class ItemSet {
    public int mSize;
    public Object[] mArray = new Object[10];
    public boolean mDirty;

    public int size() {
        return mSize;
    }

    public Object valueAt(int index) {
        return mArray[index];
    }
}
