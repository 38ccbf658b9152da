package app.core;

import java.security.cert.X509Certificate;

/**
 * OkHttp's TrustRootIndex (finds the trusted certificate that issued a certificate) under the name
 * the app's indexes implement; each implements the lookup under one of its two names.
 */
public interface TrustAnchorFinder extends okhttp3.internal.tls.TrustRootIndex {
    default X509Certificate findTrustAnchor(X509Certificate cert) {
        return findByIssuerAndSignature(cert);
    }

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return findTrustAnchor(cert);
    }
}
