// Stand-in for the Realtime Database client's ChildKey: one key of a path.
package nodes;

public final class ChildKey {

    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
