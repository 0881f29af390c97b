/*
 * Holds a flag, a mode and three source factories, all fixed when the settings are built.
 */
package app.sync;

public class SyncSettings {
    public final boolean flag;
    public final int mode;
    public final SourceFactory firstSource;
    public final SourceFactory secondSource;
    public final SourceFactory thirdSource;

    /**
     * Each argument is stored as given; none is checked, so a null factory is kept.
     */
    public SyncSettings(boolean flag, int mode, SourceFactory firstSource, SourceFactory secondSource, SourceFactory thirdSource) {
        this.flag = flag;
        this.mode = mode;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    /** Makes a new source; the coordinator needs a SyncValueSource. */
    public interface SourceFactory {
        SyncSource create();
    }
}
