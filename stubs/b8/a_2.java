// Stands in for Play services' LastLocationRequest (obfuscated name).
package b8;

public final class a_2 {
    public final int a;
    /** Oldest location accepted, in milliseconds. */
    public final long b;
    public final boolean c;

    public a_2(int granularity, long maxAgeMillis, boolean bypass) {
        this.a = granularity;
        this.b = maxAgeMillis;
        this.c = bypass;
    }
}
