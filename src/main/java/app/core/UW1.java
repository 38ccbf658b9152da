package app.core;

import okhttp3.TlsVersion;

/** OkHttp's TLS versions that the network module names. */
public final class UW1 {
    public static final TlsVersion TLS_1_3 = TlsVersion.TLS_1_3;
    public static final TlsVersion TLS_1_2 = TlsVersion.TLS_1_2;

    private UW1() {
    }
}
