// Stand-in for the Realtime Database client's Pair of a write's task and its completion listener.
package dbutil;

public final class ListenerPair {

    public final Object first;
    public final Object second;

    public ListenerPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
