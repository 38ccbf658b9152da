/*
 * An immutable pair of int indices with value equality. The constructor rejects a negative start
 * or an end before start. An empty interval with start equal to end is allowed.
 */
package app.core;

public final class TextInterval {
    public final int end;
    public final int start;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextInterval)) {
            return false;
        }
        TextInterval interval = (TextInterval) other;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields, so (2, 5) hashes to 2 * 31 + 5 = 67. Equal intervals
        // therefore always share a hash.
        return (this.start * 31) + end;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Interval(start=");
        stringBuilder = stringBuilder.append(this.start).append(", end=");
        return PathBuilder2.appendAndBuild(stringBuilder, end, ')');
    }

    public TextInterval(int start, int end) {
        this.start = start;
        this.end = end;
        // The checks run after assignment, but a failing check throws, so no invalid instance is
        // returned.
        if (this.start < 0) {
            throw new IllegalArgumentException("negative start index");
        }
        if (this.end < this.start) {
            throw new IllegalArgumentException("end index greater than start");
        }
    }
}
