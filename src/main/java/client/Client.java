package client;

/**
 * A marker interface with no methods, implemented by AppSetClient.
 */
public interface Client {
}
