// Stand-in for the Realtime Database client's DatabaseReference: a location in a repo.
package database;

import repo.NodePath;
import repo.Repo;

public final class DbReference {

    public final Repo repo;
    public final NodePath path;

    public DbReference(Repo repo, NodePath path) {
        this.repo = repo;
        this.path = path;
    }
}
