// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.display;

/** A frame recorded in place of a screen picture when capturing fails. */
public class ErrorDisplayFrame {
    public final long timestamp;
    public final String activityName;
    public final int activityHashCode;
    public final String message;

    public ErrorDisplayFrame(long timestamp, String activityName, int activityHashCode, String message) {
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.activityHashCode = activityHashCode;
        this.message = message;
    }
}
