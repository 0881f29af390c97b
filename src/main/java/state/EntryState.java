/*
 * Immutable record of one entry: its id, source, payload and extras, and whether it has been
 * handled. The constructor sets every field once.
 */
package state;

public class EntryState {
    public final Object id;
    public final Object source;
    public final Object payload;
    public final boolean handled;
    public final Object extras;

    public EntryState(Object id, Object source, Object payload, boolean handled, Object extras) {
        this.id = id;
        this.source = source;
        this.payload = payload;
        this.handled = handled;
        this.extras = extras;
    }
}
