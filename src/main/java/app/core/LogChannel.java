package app.core;

/** A logger of one level: a message alone, or a format with one to three arguments. */
public interface LogChannel {
    void log(String message);

    void logWithOneArg(Object arg, String format);

    void logWithTwoArgs(Object arg1, String format, Object arg2);

    void logWithThreeArgs(String format, Object arg1, Object arg2, Object arg3);
}
