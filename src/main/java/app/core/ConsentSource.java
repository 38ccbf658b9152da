package app.core;

/**
 * Where a consent purpose's setting came from; code is its letter in the stored flags string
 * (DelegatingHolder.toString and parseConsent).
 */
public enum ConsentSource {
    UNSET('-'),
    TCF('T'),
    API('A'),
    MANIFEST('M'),
    INITIALIZATION('I');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
