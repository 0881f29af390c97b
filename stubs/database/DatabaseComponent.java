// Stand-in for the Realtime Database client's per-app component: one database instance per database (RepoInfo).
package database;

import java.util.HashMap;
import java.util.Map;

import appcore.AppInstance;
import repo.RepoInfo;

public final class DatabaseComponent {

    private final AppInstance app;
    private final Map<RepoInfo, DatabaseInstance> instances = new HashMap<>();

    public DatabaseComponent(AppInstance app) {
        this.app = app;
    }

    public synchronized DatabaseInstance get(RepoInfo repoInfo) {
        DatabaseInstance database = instances.get(repoInfo);
        if (database == null) {
            database = new DatabaseInstance(app, repoInfo);
            instances.put(repoInfo, database);
        }
        return database;
    }
}
