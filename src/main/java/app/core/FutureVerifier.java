package app.core;

/**
 * Settings of the app's futures (as Guava's AbstractFuture reads them).
 */
public final class FutureVerifier {
    public static final boolean causesEnabled = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
