/*
 * Indexes CA certificates by subject name. For a given certificate, it finds the CA whose subject
 * equals the certificate's issuer and whose public key verifies its signature.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateStore implements TrustAnchorFinder {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates with that subject, so
     * candidates are tried in constructor argument order.
     */
    public final LinkedHashMap issuerToCertificates;

    public CertificateStore(X509Certificate... caCerts) {
        Object certificates;
        Object newSet;
        X500Principal subjectX500Principal;
        LinkedHashMap certificatesBySubject = new LinkedHashMap();
        int i = 0;
        while (i < caCerts.length) {
            final X509Certificate caCert = caCerts[i];
            subjectX500Principal = caCert.getSubjectX500Principal();
            certificates = certificatesBySubject.get(subjectX500Principal);
            // The first certificate seen for a subject creates its set. An identical certificate
            // passed twice collapses into one set entry.
            if (certificates == null) {
                newSet = new LinkedHashSet();
                certificatesBySubject.put(subjectX500Principal, newSet);
                certificates = newSet;
            }
            ((Set) certificates).add(caCert);
            i++;
        }
        this.issuerToCertificates = certificatesBySubject;
    }

    @Override
    public final X509Certificate findTrustAnchor(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        final Set candidates = (Set) this.issuerToCertificates.get(issuerX500Principal);
        // No CA has a subject matching this issuer name.
        if (candidates == null) {
            return null;
        }
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            final X509Certificate candidate = (X509Certificate) iterator.next();
            try {
                // verify throws when the signature does not check out with this key, so several
                // CAs that share one subject name are each tried in turn.
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }
        // Every candidate with the matching name failed verification.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        if (other == this) {
            z = true;
        } else {
            // Two stores are equal when their subject-to-certificate maps have equal contents.
            z = other instanceof CertificateStore && ObjectUtils.areEqual(((CertificateStore) other).issuerToCertificates, this.issuerToCertificates);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.issuerToCertificates.hashCode();
    }
}
