// Stand-in for the Realtime Database client's ParsedUrl: the repo and path a database URL names.
package dbutil;

import repo.NodePath;
import repo.RepoInfo;

public final class ParsedUrl {

    public final RepoInfo repoInfo;
    public final NodePath path;

    public ParsedUrl(RepoInfo repoInfo, NodePath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
