// Stands in for AdMob's fallback ad loader (obfuscated name).
package u6;

public final class f2_2 {
    public f2_2(g2_2 loader) {
    }
}
