// Stands in for AdMob's AdRequest (obfuscated name).
package o6;

public final class e_2 {
    public e_2(rb.c_2 builder) {
    }
}
