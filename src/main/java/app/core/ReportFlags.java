package app.core;

/**
 * The crash reporter's feature flags from its settings' "features" object: whether crash reports,
 * ANRs and build ids are collected.
 */
public final class ReportFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public ReportFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
