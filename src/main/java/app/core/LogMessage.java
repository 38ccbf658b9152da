/*
 * Value object holding one log string. Equality and hash depend only on content, and toString
 * renders it as Log{content=...}.
 */
package app.core;

public final class LogMessage
    extends RO {
    public final String content;

    public LogMessage(String content) {
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogMessage)) {
            return false;
        }
        return this.content.equals(((LogMessage) ((RO) obj)).content);
    }

    public final int hashCode() {
        // A null content throws NullPointerException here and in equals.
        return this.content.hashCode() ^ 1000003;
    }

    public final String toString() {
        return PathBuilder2.concat(new StringBuilder("Log{content="), this.content, "}");
    }
}
