package app.core;

/**
 * OkHttp's Platform under the copies' name (it extends the real one, whose TLS hooks its subclasses override). AlpnPlatformAdapter reads `current` (the R8 form of its
 * companion, whose protocol-name helpers are MultiHandler's) and uses nothing of it.
 */
public class TlsPlatform extends okhttp3.internal.platform.Platform {
    public static final TlsPlatform current = new TlsPlatform();
}
