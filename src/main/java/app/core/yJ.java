package app.core;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/** Builds a connection spec from another one (OkHttp's ConnectionSpec.Builder). */
public final class yJ {
    private final ConnectionSpec.Builder builder;

    public yJ(zJ spec) {
        this.builder = new ConnectionSpec.Builder(spec.spec);
    }

    /** Limits the spec to these TLS versions. */
    public yJ f(TlsVersion... versions) {
        builder.tlsVersions(versions);
        return this;
    }

    public zJ a() {
        return new zJ(builder.build());
    }
}
