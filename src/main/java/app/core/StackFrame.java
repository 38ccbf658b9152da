/*
 * Immutable value for one frame of a crash stack trace: program counter, symbol, file, offset and
 * importance, all set once in the constructor.
 */
package app.core;

/**
 * A frame of a crash report's stack trace.
 */
public final class StackFrame {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
