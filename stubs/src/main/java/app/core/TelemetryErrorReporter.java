// Stand-in for Microsoft Clarity's telemetry error reporter (com.microsoft.clarity, which no registry here
// serves): a failure, its kind and the page it came from, if known (CallbackAdapter cases 13 and 15).
package app.core;

import com.microsoft.clarity.models.telemetry.ErrorType;

public interface TelemetryErrorReporter {
    void reportError(Exception exception, ErrorType errorType, Object pageContext);
}
