// Stand-in for the Realtime Database client's Repo: the database of one RepoInfo, kept as a JSON file under the app's files dir; never dials out.
package repo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import appcore.AppInstance;
import common.SharedHelpers;
import database.DatabaseFailure;
import database.DbReference;
import dbutil.TaskCompletionListener;
import nodes.Node;

public final class Repo {

    public final RepoInfo info;
    public final RepoContext context = new RepoContext();
    private final File file;
    private volatile Node root;

    /** Loads the database saved by an earlier run, if any. */
    public Repo(RepoInfo info, AppInstance app) {
        this.info = info;
        this.file = new File(new File(app.context.getFilesDir(), "database"), info.namespace + ".json");
        Node saved = Node.EMPTY;
        if (file.exists()) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                saved = SharedHelpers.toNode(plain(new JSONTokener(json).nextValue()), Node.EMPTY);
            } catch (IOException | JSONException e) {
                throw new DatabaseFailure("Can't read the local database " + file, e);
            }
        }
        root = saved;
    }

    /** Runs on the run-loop thread: stores the node at the path, saves the database, then calls the listener. */
    public void setValue(NodePath path, Node node, TaskCompletionListener listener) {
        DatabaseFailure error = null;
        synchronized (this) {
            root = root.updateChild(path, node);
            try {
                file.getParentFile().mkdirs();
                Object value = JSONObject.wrap(root.getValue());
                String json = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
                Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                error = new DatabaseFailure("Can't save the local database " + file, e);
            }
        }
        // The listener runs right away on the calling thread, after the local file write, and gets
        // an error only if saving failed. The real Repo instead reports completion through its
        // event target, once the server has acknowledged the write.
        listener.onComplete(error, new DbReference(this, path));
    }

    /** The value at the path as plain Java (Map, String, Number, Boolean), or null. */
    public Object getValue(NodePath path) {
        return root.getChild(path).getValue();
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
