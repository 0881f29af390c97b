/*
 * Creates three value sources from the settings, registers each with the registry, and attaches
 * itself to each as a listener. Its dispatchUpdate forwards to every added listener in the order
 * they were added. Item-change notifications are accepted and ignored. Flag and mode are copied
 * from the settings at construction.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

public final class SyncCoordinator implements SyncParticipant, SyncListener {
    public final SyncValueSource firstSource;
    public final SyncValueSource secondSource;
    public final boolean flag;
    public final ArrayList listeners;
    public final int mode;
    public final SyncValueSource thirdSource;

    public SyncCoordinator(SyncRegistry syncRegistry, SyncSettings syncSettings) {
        boolean settingsFlag = syncSettings.flag;
        this.listeners = new ArrayList();
        this.flag = settingsFlag;
        this.mode = syncSettings.mode;
        // Each create() result is cast to SyncValueSource; a source of another type throws
        // ClassCastException during construction.
        SyncSource create = syncSettings.firstSource.create();
        this.firstSource = (SyncValueSource) create;
        SyncSource create2 = syncSettings.secondSource.create();
        this.secondSource = (SyncValueSource) create2;
        SyncSource create3 = syncSettings.thirdSource.create();
        this.thirdSource = (SyncValueSource) create3;
        registerSources(syncRegistry, create, create2, create3);
    }

    @Override
    public void dispatchUpdate() {
        // The size is re-read on every pass, so a listener added during dispatch is also called in
        // the same pass, without an iterator's ConcurrentModificationException.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((SyncListener) this.listeners.get(i)).dispatchUpdate();
        }
    }

    /**
     * All three sources are registered with the registry before any of them gets this coordinator
     * attached.
     */
    private void registerSources(SyncRegistry syncRegistry, SyncSource syncSource, SyncSource syncSource2, SyncSource syncSource3) {
        syncRegistry.register(syncSource);
        syncRegistry.register(syncSource2);
        syncRegistry.register(syncSource3);
        syncSource.attach(this);
        syncSource2.attach(this);
        syncSource3.attach(this);
    }

    @Override
    public void onItemsChanged(List list, List list2) {
    }

    public void addListener(SyncListener syncListener) {
        this.listeners.add(syncListener);
    }
}
