/*
 * Looks up the trust anchor that issued and signed a certificate by calling a supplied reflective
 * method on the trust manager. It returns that anchor's certificate.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : TrustAnchorFinder {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            return (findByIssuerAndSignatureMethod.invoke(
                trustManager,
                cert
            ) as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            // A reflection access failure is treated as a setup error and thrown as an
            // AssertionError, not returned as null.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // Any exception thrown inside the invoked method is swallowed and reported as a null
            // result.
            return null
        }
    }
}
