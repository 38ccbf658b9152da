/*
 * Mutable builder that produces a StackFrame once pc, symbol, offset and importance are all set;
 * file is optional and may stay null. The three primitive fields are tracked by bits in initBits
 * (1 pc, 2 offset, 4 importance) because their zero defaults cannot show absence, while symbol
 * counts as set when it is non-null.
 */
package app.core;

public final class FrameBuilder {
    public long pc;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    public byte initBits;

    public final StackFrame build() {
        // A value of 7 means all three bits are set; any other value, or a null symbol, goes to
        // the error path.
        if (initBits == 7) {
            String str = this.symbol;
            if (str != null) {
                return new StackFrame(this.pc, str, this.file, this.offset, this.importance);
            }
        }

        StringBuilder missing = new StringBuilder();
        if ((initBits & 1) == 0) {
            missing.append(" pc");
        }
        if (this.symbol == null) {
            missing.append(" symbol");
        }
        if ((initBits & 2) == 0) {
            missing.append(" offset");
        }
        if ((initBits & 4) == 0) {
            missing.append(" importance");
        }
        // Every missing property is appended with a leading space; for example, initBits 1 with a
        // null symbol appends " symbol offset importance".
        throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", missing));
    }
}
