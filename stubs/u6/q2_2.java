// Stands in for AdMob's AdListener wrapper (obfuscated name).
package u6;

import ads.AdCallback;

public final class q2_2 {
    public q2_2(AdCallback callback) {
    }
}
