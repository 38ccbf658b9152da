// Stand-in for Microsoft Clarity's capture session under its R8 name (Clarity is not served; session
// recording is not rebuilt): only what DispatchFunction's error case (28) and the web-view listener call. An error is logged, a
// skip only marks the session skipped, and the listeners hear of error frames.
package app.core;

import android.util.Log;

import com.microsoft.clarity.models.telemetry.ErrorType;

import java.util.ArrayList;

public final class CaptureSession {
    public boolean skipped;
    public final ArrayList listeners = new ArrayList();
    /** The web views' events recorded in this session. */
    public final ArrayList events = new ArrayList();
    /** Whether the last update said the session's pictures failed. */
    public boolean failed;

    /** Reports an error of the session with its type (the stand-in logs it). */
    public static void report(CaptureSession session, Exception exception, ErrorType type) {
        Log.e("Clarity", type + " in capture session", exception);
    }

    public void updateState(boolean failed) {
        this.failed = failed;
    }
}
