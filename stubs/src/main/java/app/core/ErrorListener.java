// Stand-in for Microsoft Clarity's error listener (com.microsoft.clarity, which no registry here serves):
// told of a failure and its kind (CallbackAdapter case 12, the web view's message channel).
package app.core;

import com.microsoft.clarity.models.telemetry.ErrorType;

public interface ErrorListener {
    void onError(Exception exception, ErrorType errorType);
}
