/*
 * An immutable value holding a text run's start and end offsets and whether the run is
 * right-to-left, with equality over all three fields.
 */
package app.core;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int i, int i2, boolean z) {
        this.start = i;
        this.end = i2;
        this.isRtl = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) other;
        if (this.start != bidiRun.start || this.end != bidiRun.end) {
            return false;
        }
        boolean rtl = this.isRtl;
        boolean otherRtl = bidiRun.isRtl;
        // This is true only when both flags match, the same as rtl == otherRtl.
        return rtl ? otherRtl : !otherRtl;
    }

    public final int hashCode() {
        int i = this.start;
        int i2 = this.end;
        // The fields are combined with multiplier 31 and Boolean's constants 1231 and 1237; for
        // example start 0, end 5, rtl true gives (0*31+5)*31+1231 = 1386.
        return (((i * 31) + i2) * 31) + (this.isRtl ? 1231 : 1237);
    }

    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ')';
    }
}
