package app.core;

import okhttp3.ConnectionSpec;

/** An OkHttp connection spec: e is the modern TLS one, f plain-text HTTP. */
public final class zJ {
    public static final zJ e = new zJ(ConnectionSpec.MODERN_TLS);
    public static final zJ f = new zJ(ConnectionSpec.CLEARTEXT);

    public final ConnectionSpec spec;

    public zJ(ConnectionSpec spec) {
        this.spec = spec;
    }
}
