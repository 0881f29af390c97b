/*
 * A single call that sends a request through the given Client for a task source.
 */
package api;

import client.Client;

public interface RemoteTask {
    void sendAppSetRequest(Client client, Object taskSource);
}
