// Stand-in for the Realtime Database client's FirebaseDatabase: one local database, kept on this device.
package database;

import appcore.AppInstance;
import repo.NodePath;
import repo.Repo;
import repo.RepoInfo;

public final class DatabaseInstance {

    private final AppInstance app;
    private final RepoInfo repoInfo;
    private Repo repo;

    public DatabaseInstance(AppInstance app, RepoInfo repoInfo) {
        this.app = app;
        this.repoInfo = repoInfo;
    }

    public synchronized DbReference getReference() {
        if (repo == null) {
            repo = new Repo(repoInfo, app);
        }
        return new DbReference(repo, new NodePath(""));
    }
}
