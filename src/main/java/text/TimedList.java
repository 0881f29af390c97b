/*
 * A list of items looked up by time in microseconds, with item ids and a view type.
 */
package text;

import java.util.List;

public interface TimedList {
    int getViewType();

    int getNextIndex(long timeUs);

    long getItemId(int index);

    List getList(long timeUs);
}
