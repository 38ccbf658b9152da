/*
 * Logging contract with plain level methods and variants that take a tag, an integer code, a
 * format with one value, varargs messages, or an exception or throwable.
 */
package app.core;

public interface Logger2 {
    void verbose(String message);

    void logCode(Integer code, Object message);

    void warnWithTag(Object o, String tag);

    void debug(String message);

    void info(String message);

    void warn(Object... messages);

    void errorWithTag(Object o, String tag);

    void error(String message);

    void logException(Exception e);

    void traceWithTag(Object o, String tag);

    void trace(Object... messages);

    void errorWith(String message, Exception e);

    void logFormatted(Object tag, String format, Object value);

    void fatal(Object o);

    void fatalThrowable(Throwable t);
}
