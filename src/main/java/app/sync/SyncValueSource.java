/*
 * A SyncSource that holds one float; every setValue notifies the listeners, even when the value is
 * unchanged.
 */
package app.sync;

public class SyncValueSource extends SyncSource {
    private float value;

    public SyncValueSource(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        notifyListeners();
    }
}
