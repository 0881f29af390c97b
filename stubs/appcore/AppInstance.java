// Stand-in for the Firebase app (FirebaseApp, its options and component registry): a local app instance, no cloud project.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import database.DatabaseComponent;

public final class AppInstance {

    private static AppInstance instance;

    public final Context context;
    public final Options options;
    public final Components components = new Components();
    private volatile boolean deleted;

    private AppInstance(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    /** Makes the default instance from the string resources firebase_database_url and project_id; repeat calls do nothing. */
    public static synchronized AppInstance initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            // A missing resource gives a null option here; FirebaseApp instead returns null from
            // initializeApp when its options resources are absent.
            instance = new AppInstance(app, new Options(string(app, "firebase_database_url"), string(app, "project_id")));
            instance.components.put(DatabaseComponent.class, new DatabaseComponent(instance));
        }
        return instance;
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default AppInstance is not initialized in this process. Call AppInstance.initializeApp(Context) first.");
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("AppInstance was deleted");
        }
    }

    public void delete() {
        synchronized (AppInstance.class) {
            deleted = true;
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        public Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    public static final class Components {
        private final Map<Class<?>, Object> registered = new HashMap<>();

        public synchronized Object get(Class<?> type) {
            return registered.get(type);
        }

        synchronized void put(Class<?> type, Object component) {
            registered.put(type, component);
        }
    }
}
