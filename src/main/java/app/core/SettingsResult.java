package app.core;

/**
 * The crash reporter's settings as parsed from JSON: when they expire, the session limits, the
 * feature flags and the on-demand upload rate with its backoff.
 */
public final class SettingsResult {
    public final long expiresAtMillis;
    public final WorkTagFactory session;
    public final ReportFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsResult(long expiresAtMillis, WorkTagFactory session, ReportFlags features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
