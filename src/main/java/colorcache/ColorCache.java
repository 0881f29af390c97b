package colorcache;

import android.util.LruCache;

/**
 * A cache of computed colours that keeps at most the given number of entries.
 */
public class ColorCache extends LruCache<Object, Object> {

    /**
     * Each entry counts as size one, so maxSize is an entry count. Once it is exceeded, the least
     * recently used entry is evicted.
     */
    public ColorCache(int maxSize) {
        super(maxSize);
    }
}
