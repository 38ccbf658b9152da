package app.core;

/**
 * OkHttp's Platform under the copies' name. AlpnPlatformAdapter reads `current` (the R8 form of its
 * companion, whose protocol-name helpers are MultiHandler's) and uses nothing of it.
 */
public class TlsPlatform {
    public static final TlsPlatform current = new TlsPlatform();
}
