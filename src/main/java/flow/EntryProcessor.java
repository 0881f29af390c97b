package flow;

/**
 * One operation that turns entries into a result within a ProcessContext.
 */
public interface EntryProcessor {
    Object processEntries(ProcessContext context, Object entries, Object arg);
}
