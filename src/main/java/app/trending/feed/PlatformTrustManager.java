/*
 * An X509TrustManager that hands every check to the platform's default trust manager, which is
 * resolved when the instance is built. The client and server checks first reject null arguments
 * and then pass the chain on unchanged. A rejected chain reaches the caller as the delegate's own
 * CertificateException through an unchecked rethrow, and the accepted issuers come straight from
 * the delegate.
 */
package app.trending.feed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

// Checks certificate chains against the platform's default trust store
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Resolved once per instance, so the constructor throws IllegalStateException if no
     * X509TrustManager can be obtained.
     */
    private final X509TrustManager platform = platformTrustManager();

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // The null checks come first, so a null chain or authType fails before the platform
        // manager is asked.
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        try {
            platform.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // The rejection reaches the caller as the original CertificateException, neither
            // wrapped nor swallowed, even though this override declares no checked exception.
            PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        try {
            platform.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Nothing is added or filtered here; the caller sees whatever the platform manager
        // reports.
        return platform.getAcceptedIssuers();
    }

    /**
     * A null KeyStore initialises the factory with the platform's default trust anchors. The first
     * X509TrustManager it offers is used.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            // The default algorithm name comes from the platform's security configuration, so the
            // factory type is not fixed in this code.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // A factory can offer several managers; any that are not X509 are passed over instead
            // of being cast.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // The NoSuchAlgorithmException from getInstance or the KeyStoreException from init is
            // kept as the cause.
            throw new IllegalStateException(e);
        }
        // This is reached only when the factory initialised but listed no X509TrustManager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * The cast to T is erased at runtime, so t is thrown unchanged while the compiler treats it as
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
