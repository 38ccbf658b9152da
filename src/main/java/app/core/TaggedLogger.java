/*
 * A logger identified by its tag that routes every call through resolveLogger, which picks a
 * target at call time. The assigned delegate wins once it is set; until then the target is a no-op
 * logger when useNoOp is true, or else a QueuedLogger built lazily and tied to this logger and the
 * shared buffer. Equality and hash use only the tag, so instances with the same tag act as the
 * same key in maps and sets. supportsLogMethod inspects the delegate by reflection once and caches
 * the answer.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class TaggedLogger implements Logger2 {
    public final String tag;
    public final Queue buffer;
    public final boolean useNoOp;
    /**
     * Volatile, so a delegate assigned on another thread is seen by the next resolveLogger call
     * without locking.
     */
    public volatile Logger2 delegate;
    /**
     * Built on first need and reused for all later calls until a delegate appears.
     */
    public QueuedLogger fallbackLogger;
    /**
     * Filled in only when supportsLogMethod finds a public log(LogEvent) method on the delegate.
     */
    public Method logMethod;
    /**
     * Null means not yet checked, and after the first check it holds the cached answer.
     */
    public Boolean hasLogMethod;

    public TaggedLogger(final String tag, final LinkedBlockingQueue buffer, final boolean useNoOp) {
        this.tag = tag;
        this.buffer = buffer;
        this.useNoOp = useNoOp;
    }

    @Override
    public void verbose(final String message) {
        resolveLogger().verbose(message);
    }

    @Override
    public void logCode(final Integer code, final Object message) {
        resolveLogger().logCode(code, message);
    }

    @Override
    public void warnWithTag(final Object message, final String t) {
        resolveLogger().warnWithTag(message, t);
    }

    @Override
    public void debug(final String message) {
        resolveLogger().debug(message);
    }

    @Override
    public void info(final String message) {
        resolveLogger().info(message);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz = obj.getClass();
            // Requires exactly this class and compares only the tag, so buffer, mode and delegate
            // play no part in equality.
            if (TaggedLogger.class == clazz) {
                if (!this.tag.equals(((TaggedLogger) obj).tag)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void warn(final Object... args) {
        resolveLogger().warn(args);
    }

    @Override
    public void errorWithTag(final Object message, final String t) {
        resolveLogger().errorWithTag(message, t);
    }

    @Override
    public void error(final String message) {
        resolveLogger().error(message);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public void logException(final Exception message) {
        resolveLogger().logException(message);
    }

    @Override
    public void traceWithTag(final Object message, final String t) {
        resolveLogger().traceWithTag(message, t);
    }

    @Override
    public void trace(final Object... args) {
        resolveLogger().trace(args);
    }

    @Override
    public void errorWith(final String message, final Exception exception) {
        resolveLogger().errorWith(message, exception);
    }

    @Override
    public void logFormatted(final Object message, final String extra, final Object args) {
        resolveLogger().logFormatted(message, extra, args);
    }

    @Override
    public void fatal(final Object message) {
        resolveLogger().fatal(message);
    }

    @Override
    public void fatalThrowable(final Throwable message) {
        resolveLogger().fatalThrowable(message);
    }

    public final Logger2 resolveLogger() {
        // A set delegate takes priority over useNoOp: once assigned, messages reach it even when
        // useNoOp is true.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.useNoOp) {
            return NoOpLogger.INSTANCE;
        }
        if (this.fallbackLogger == null) {
            final QueuedLogger fallbackLogger = new QueuedLogger();
            fallbackLogger.owner = this;
            // The fallback shares the buffer passed to the constructor and holds this logger as
            // its owner.
            fallbackLogger.queue = this.buffer;
            this.fallbackLogger = fallbackLogger;
        }
        return this.fallbackLogger;
    }

    public final boolean supportsLogMethod() {
        final Boolean hasLogMethod = this.hasLogMethod;
        if (hasLogMethod != null) {
            return hasLogMethod;
        }
        try {
            // Needs a non-null delegate, because with none the getClass call throws
            // NullPointerException instead of returning false. getMethod finds only a public
            // method named log that takes exactly a LogEvent, including an inherited one.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.hasLogMethod = true;
        } catch (final NoSuchMethodException ex) {
            // The negative answer is cached too, so later calls skip reflection.
            this.hasLogMethod = false;
        }
        return this.hasLogMethod;
    }
}
