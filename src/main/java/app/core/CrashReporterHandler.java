/*
 * Uncaught-exception handler that reports each crash through the CrashReporter's crash logger,
 * tagged with the customVault string given at construction; the synchronized method makes
 * concurrent crashes report one at a time.
 */
package app.core;

public final class CrashReporterHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter context;

    public final String customVault;

    public CrashReporterHandler(CrashReporter context, String customVault) {
        this.context = context;
        this.customVault = customVault;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        this.context.getCrashLogger().logger.report(error, this.customVault);
    }
}
