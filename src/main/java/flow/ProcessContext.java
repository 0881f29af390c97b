package flow;

/**
 * An empty context type passed to processEntries; it holds no state.
 */
public class ProcessContext {
}
