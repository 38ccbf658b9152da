// Stand-in for Microsoft Clarity's event-processing task runner (com.microsoft.clarity, which no registry
// here serves): where its failures are reported, and the page they belong to (CallbackAdapter case 13).
package app.core;

public final class EventTaskRunner {
    public final TelemetryErrorReporter errorReporter;
    private final Object reportContext;

    public EventTaskRunner(TelemetryErrorReporter errorReporter, Object reportContext) {
        this.errorReporter = errorReporter;
        this.reportContext = reportContext;
    }

    public Object getReportContext() {
        return reportContext;
    }
}
