package app.core;

/** The callback executor that Retrofit's platform defaults are asked for; none here (OkHttp's threads). */
public final class PlatformKey {
    private PlatformKey() {
    }
}
