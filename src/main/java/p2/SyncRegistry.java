package p2;

import java.util.ArrayList;
import java.util.List;

import k2.SyncSource;

/** The sources its owner drives. */
public class SyncRegistry {
    public final List<SyncSource> sources = new ArrayList<>();

    public void register(SyncSource source) {
        sources.add(source);
    }
}
