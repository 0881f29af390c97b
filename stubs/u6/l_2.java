// Stands in for AdMob's client registry (obfuscated name).
package u6;

public final class l_2 {
    public static final l_2 f = new l_2();
    /** The ad-client handle. */
    public final Object b = new Object();
}
