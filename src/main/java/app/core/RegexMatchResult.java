package app.core;

import java.util.regex.MatchResult;

/** Kotlin's MatchResult of a regex find: the text that matched. */
public final class RegexMatchResult {
    private final MatchResult result;

    public RegexMatchResult(MatchResult result) {
        this.result = result;
    }

    public String group() {
        return this.result.group();
    }

    /** The indices the match covers, first to last inclusive (Kotlin's MatchResult.range). */
    public Range getRange() {
        return new Range(this.result.start(), this.result.end() - 1);
    }

    /** An IntRange with its bounds read directly. */
    public static final class Range {
        public final int first;
        public final int last;

        public Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }
}
