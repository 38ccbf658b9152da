/*
 * Base for char predicates: subclasses supply matches, apply unboxes a Character and passes it in,
 * and indexIn scans forward for the first match.
 */
package app.core;

public abstract class CharMatcher implements CharPredicate {
    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    /**
     * Returns the first index at or after i whose char matches, or -1; Coerce.checkIndex first
     * checks i against the length.
     */
    public int indexIn(int i, CharSequence charSequence) {
        int length = charSequence.length();
        Coerce.checkIndex(i, length);
        while (i < length) {
            if (matches(charSequence.charAt(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
