// Stand-in for the ads SDK's initializer, under the name the app uses (the ads SDK is not served; ads load nothing).
package ads;

import state.EntryState;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    /** Takes an entry already marked handled; no ad is loaded for it. */
    public void handleEntry(EntryState entry) {
    }
}
