// Stands in for AdMob's AdRequest.Builder (obfuscated name).
package rb;

public final class c_2 {
    public c_2(int kind) {
    }
}
