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
}
