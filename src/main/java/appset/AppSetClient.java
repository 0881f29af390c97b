package appset;

import client.Client;

/**
 * Adapts an AppSetService to the Client interface. getService returns it as a plain Object, so
 * callers cast it back.
 */
public class AppSetClient implements Client {
    private final AppSetService service;

    public AppSetClient(AppSetService service) {
        this.service = service;
    }

    /** The connected app-set service. */
    public Object getService() {
        return service;
    }
}
