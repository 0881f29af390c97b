package k2;

public interface SyncListener {
    void dispatchUpdate();
}
