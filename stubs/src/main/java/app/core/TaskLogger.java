// Stand-in for Microsoft Clarity's logger (com.microsoft.clarity, which no registry here serves):
// messages at or above logLevel go to the Android log under the tag "Clarity".
package app.core;

import android.util.Log;

import com.microsoft.clarity.models.LogLevel;

public final class TaskLogger {
    public static LogLevel logLevel = LogLevel.Info;

    private TaskLogger() {
    }

    public static void debug(String message) {
        if (logLevel.compareTo(LogLevel.Debug) <= 0) {
            Log.d("Clarity", message);
        }
    }

    public static void info(String message) {
        if (logLevel.compareTo(LogLevel.Info) <= 0) {
            Log.i("Clarity", message);
        }
    }

    public static void error(String message) {
        if (logLevel.compareTo(LogLevel.Error) <= 0) {
            Log.e("Clarity", message);
        }
    }
}
