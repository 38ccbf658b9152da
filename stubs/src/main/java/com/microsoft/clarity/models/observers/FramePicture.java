// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.observers;

/** A captured screen picture and the activity it was taken of. */
public class FramePicture {
    private final long absoluteTimestamp;
    private final String activityName;
    private final int activityHashCode;

    public FramePicture(long absoluteTimestamp, String activityName, int activityHashCode) {
        this.absoluteTimestamp = absoluteTimestamp;
        this.activityName = activityName;
        this.activityHashCode = activityHashCode;
    }

    public long getAbsoluteTimestamp() {
        return absoluteTimestamp;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityHashCode() {
        return activityHashCode;
    }
}
