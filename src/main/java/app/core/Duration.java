package app.core;

import java.util.concurrent.TimeUnit;

/** A timeout in milliseconds, as OkHttp's builder keeps it. */
public final class Duration {
    private Duration() {
    }

    public static int of(long duration, TimeUnit unit) {
        return G22.b(duration, unit);
    }
}
