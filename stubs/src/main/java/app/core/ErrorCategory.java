// Stand-in for Microsoft Clarity's error category (com.microsoft.clarity, which no registry here serves):
// the stage that a failure is reported under (TaskRunnable case 25 runs Clarity's start under startup).
package app.core;

public enum ErrorCategory {
    startup
}
