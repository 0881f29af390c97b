// Stands in for AdMob's empty ad loader (obfuscated name).
package u6;

public final class g2_2 {
}
