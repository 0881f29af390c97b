// Stands in for Play services' GoogleApiClient.OnConnectionFailedListener (obfuscated name).
package i7;

public interface j_2 {
    void e0(h7.b_2 result);
}
