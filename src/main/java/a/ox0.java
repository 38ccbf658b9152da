/*
 * Adapts a java.util.logging Logger to the NamedValue logging methods. Each method first asks the
 * wrapped logger whether its fixed level is enabled, so no formatting work is done when that level
 * is off. Templated messages go through MessageFormatter2.format with '{}' placeholders, and the
 * first and second parts of the returned ChargeItemBinding become the record's message and
 * throwable. All paths end in logRecord, which builds a LogRecord carrying this logger's name and
 * a source class and method taken from the stack, then hands it to the logger.
 */
package a;

import app.core.ChargeItemBinding;
import app.core.MessageFormatter2;
import app.core.NamedValue;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ox0 extends NamedValue {

    /**
     * fillCallerData treats stack frames of the NamedValue base class like frames of this class,
     * so calls routed through inherited methods still report the outside caller.
     */
    public static final String CLASS_NAME = NamedValue.class.getName();
    /**
     * Every level check and every record goes to this logger; being transient, Java serialization
     * leaves it out.
     */
    public final transient Logger logger;

    public ox0(Logger logger) {
        this.logger = logger;
        // Copies the logger's name into the inherited name field that logRecord stamps on each
        // record; a null logger fails here with NullPointerException.
        name = logger.getName();
    }

    @Override
    public void traceWithTag(Object arg, String message) {
        // The guard comes before building the argument array and formatting, so those costs are
        // skipped while FINE is disabled.
        if (logger.isLoggable(Level.FINE)) {
            ChargeItemBinding ft = MessageFormatter2.format(message, new Object[]{arg});
            logRecord(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void logFormatted(Object arg, String message, Object var) {
        if (logger.isLoggable(Level.FINE)) {
            ChargeItemBinding ft = MessageFormatter2.format(message, new Object[]{arg, var});
            logRecord(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void verbose(String message) {
        if (logger.isLoggable(Level.SEVERE)) {
            logRecord(Level.SEVERE, message, null);
        }
    }

    @Override
    public void debug(final String message) {
        if (logger.isLoggable(Level.FINE)) {
            logRecord(Level.FINE, message, null);
        }
    }

    @Override
    public void info(final String message) {
        if (logger.isLoggable(Level.INFO)) {
            logRecord(Level.INFO, message, null);
        }
    }

    @Override
    public void warn(Object... args) {
        if (logger.isLoggable(Level.SEVERE)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "Failed to bind arguments received in invocation '{}' of '{}'.", args);
            logRecord(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void fatal(Object arg) {
        if (logger.isLoggable(Level.FINEST)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "Removing handlers for client method: {}.", new Object[]{arg});
            logRecord(Level.FINEST, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void fatalThrowable(Throwable throwable) {
        if (logger.isLoggable(Level.SEVERE)) {
            logRecord(Level.SEVERE, "WebSocket closed from an error.", throwable);
        }
    }

    @Override
    public void logCode(Integer code, Object reason) {
        if (logger.isLoggable(Level.INFO)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "WebSocket closing with status code '{}' and reason '{}'.",
                    new Object[]{code, reason});
            logRecord(Level.INFO, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void logException(Exception e) {
        if (logger.isLoggable(Level.WARNING)) {
            logRecord(Level.WARNING, "Invoking 'onClosed' method failed:", e);
        }
    }

    @Override
    public void logConnected(final String url) {
        if (logger.isLoggable(Level.INFO)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "WebSocket transport connected to: {}.", new Object[]{url});
            logRecord(Level.INFO, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void warnWithTag(Object arg, String message) {
        if (logger.isLoggable(Level.WARNING)) {
            ChargeItemBinding ft = MessageFormatter2.format(message, new Object[]{arg});
            logRecord(Level.WARNING, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void errorWithTag(Object arg, String message) {
        if (logger.isLoggable(Level.SEVERE)) {
            ChargeItemBinding ft = MessageFormatter2.format(message, new Object[]{arg});
            logRecord(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void errorWith(final String message, final Exception error) {
        if (logger.isLoggable(Level.SEVERE)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "Invoking client side method '{}' failed:", new Object[]{message, error});
            logRecord(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void trace(Object... args) {
        if (logger.isLoggable(Level.FINE)) {
            ChargeItemBinding ft = MessageFormatter2.format(
                    "The HubConnection failed to transition from the {} state to the {} state because it was actually in the {} state.", args);
            logRecord(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    /**
     * Shared sink for every method; Logger.log(LogRecord) applies the level filter again, so the
     * callers' guards only save formatting work, and the throwable may be null.
     */
    public final void logRecord(Level level, String msg, Throwable throwable) {
        LogRecord record = new LogRecord(level, msg);
        record.setLoggerName(name);
        record.setThrown(throwable);
        // The source is set before logging, so handlers see the caller of this adapter rather than
        // logRecord or fillCallerData.
        fillCallerData(CLASS_NAME, record);
        logger.log(record);
    }

    // Reports the first stack frame outside this logger as the record's source.
    private static final void fillCallerData(
            final String callerFqcn,
            final LogRecord record) {
        // Frame 0 of a new Throwable's stack is this method, which belongs to a.ox0, so the first
        // loop normally stops at index 0.
        StackTraceElement[] steArray =
                new Throwable().getStackTrace();

        int selfIndex = -1;
        for (int i = 0; i < steArray.length; i++) {
            final String className = steArray[i].getClassName();
            // The class is matched as the literal name "a.ox0"; if the class is moved or renamed
            // without updating it, frame 0 no longer matches and fillCallerData itself is reported
            // as the source.
            if (className.equals("a." + "ox0")
                    || className.equals(callerFqcn)) {
                selfIndex = i;
                break;
            }
        }

        int found = -1;
        // Starting just past that frame, the first frame from neither class is the caller.
        // Example: frames fillCallerData, logRecord, info (all a.ox0) then Service.run give
        // selfIndex 0 and found 3, so the record names Service.run.
        for (int i = selfIndex + 1; i < steArray.length; i++) {
            final String className = steArray[i].getClassName();
            if (!(className.equals("a." + "ox0")
                    || className.equals(callerFqcn))) {
                found = i;
                break;
            }
        }

        // If every later frame belongs to these classes, found stays -1 and the source fields are
        // left as they were.
        if (found != -1) {
            StackTraceElement ste = steArray[found];
            record.setSourceClassName(ste.getClassName());
            record.setSourceMethodName(ste.getMethodName());
        }
    }
}
