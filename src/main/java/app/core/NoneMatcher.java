/*
 * Character matcher that matches nothing, with one shared NONE instance.
 */
package app.core;

public final class NoneMatcher extends NamedCharMatcher {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");

    public NoneMatcher(String description) {
        super(description);
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(int start, CharSequence sequence) {
        // start must be a valid position in the sequence; once that check passes, -1 is returned
        // because no character can match.
        Coerce.checkPositionIndex(start, sequence.length());
        return -1;
    }
}
