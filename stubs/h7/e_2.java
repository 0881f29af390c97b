// Stands in for Play services' GoogleApiAvailability (obfuscated name).
package h7;

public final class e_2 {
    public static final e_2 d = new e_2();
}
