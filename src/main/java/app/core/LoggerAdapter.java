/*
 * Routes log calls tagged with an int kind to LogSink under this adapter's logId, turning the kind
 * into a java.util.logging Level.
 */
package app.core;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LoggerAdapter extends MiscUtils {

    public LogId logId;

    public LoggerAdapter(){
        super();
    }

    @Override
    public final void logMessage(int passKind, String dump) {
        LogId logId = this.logId;
        Level level = LogLevels.toLevel(passKind);
        if (LogSink.LOGGER.isLoggable(level)) {
            LogSink.write(logId, level, dump);
        }
    }

    @Override
    public final void logFormatted(int passKind, String format, Object... args) {
        LogId logId = this.logId;
        Level level = LogLevels.toLevel(passKind);
        // The level is checked first, so MessageFormat formats the arguments only when that level
        // is enabled.
        if (LogSink.LOGGER.isLoggable(level)) {
            LogSink.write(logId, level, MessageFormat.format(format, args));
        }
    }
}
