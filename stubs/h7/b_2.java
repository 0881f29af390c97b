// Stands in for Play services' ConnectionResult (obfuscated name).
package h7;

public final class b_2 {
}
