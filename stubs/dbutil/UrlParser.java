// Stand-in for the Realtime Database client's URL parsing (Utilities.parseUrl); the URL only names a local repo.
package dbutil;

import android.net.Uri;

import database.DatabaseFailure;
import repo.NodePath;
import repo.RepoInfo;

public final class UrlParser {

    private UrlParser() {
    }

    /** Splits scheme (secure), host, namespace (the ns query parameter, or the first host label) and path. */
    public static ParsedUrl parse(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        if (scheme == null || host == null || host.isEmpty()) {
            throw new DatabaseFailure("Invalid Firebase Database url specified: " + url);
        }
        String namespace = uri.getQueryParameter("ns");
        if (namespace == null) {
            namespace = host.split("\\.", -1)[0];
        }
        boolean secure = scheme.equals("https") || scheme.equals("wss");
        String path = uri.getPath();
        return new ParsedUrl(new RepoInfo(host.toLowerCase(), namespace.toLowerCase(), secure),
                new NodePath(path == null ? "" : path));
    }
}
