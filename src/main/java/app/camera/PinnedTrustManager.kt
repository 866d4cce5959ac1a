/*
 * Builds the X.509 trust manager that a PinnedTrustManager hands to its superclass, choosing
 * between two top-level helpers by the constructor's integer. The pinned path reads an asset
 * through FrameHelper.appContext, so that context must be set before such an instance is
 * constructed. Each helper wraps its result in a WrapperX509TrustManager.
 */
package app.camera

import app.scan.FrameHelper
import com.belritra.datacapture.core.internal.module.https.trusts.WrapperX509TrustManager
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Kind 1 trusts only the bundled certificate; any other kind uses the system default trust manager.
class PinnedTrustManager(i: Int) :
    WrapperX509TrustManager(if (i != 1) systemTrustManager() else pinnedTrustManager())

private fun systemTrustManager(): WrapperX509TrustManager {
    try {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory load the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Accepting only a single X509TrustManager keeps the cast below from failing.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers))
        }
        return WrapperX509TrustManager(trustManagers[0] as X509TrustManager)
    } catch (e: GeneralSecurityException) {
        // Only GeneralSecurityException becomes an AssertionError; the IllegalStateException above
        // propagates unchanged.
        throw AssertionError("No System TLS", e)
    }
}

private fun pinnedTrustManager(): WrapperX509TrustManager {
    val open = FrameHelper.appContext.assets.open("belritra.pem")
    val certificateFactory = CertificateFactory.getInstance("X.509")
    // The stream is closed even if parsing throws.
    val generateCertificate = open.use { certificateFactory.generateCertificate(it) }
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    // Loading with nulls creates an empty key store, which is required before an entry can be
    // added.
    keyStore.load(null, null)
    keyStore.setCertificateEntry("belritra_certificate", generateCertificate)
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(keyStore)
    return WrapperX509TrustManager(trustManagerFactory.trustManagers[0] as X509TrustManager)
}
