/*
 * Rebuilds validNames from an incoming set of strings. Only names that pass an identifier check
 * are kept, and each kept name is replaced by the result of MusicPlayerUtils.mapName over the
 * Coerce source and target tables when that result is non-null. Survivors are gathered in a
 * separate set and copied into validNames only at the end, after validNames was cleared, so the
 * field holds just the latest call's result.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class IdentifierSetFilter implements IdentifierSetListener {
    public ResultCallback9 delegate;
    public HashSet validNames;

    // Keeps at most 50 names that are valid identifiers, each passed through mapName
    @Override
    public final void refreshNames(Set collection) {
        HashSet set = this.validNames;
        set.clear();
        HashSet hashSet = new HashSet();
        names:
        for (String str : (Set<String>) collection) {
            // The cap is checked before each name against the distinct entries gathered so far.
            // Names that collapse together after mapping count once, and the rest of the input is
            // ignored once 50 are held. Which 50 are kept depends on the input set's iteration
            // order.
            if (hashSet.size() >= 50) {
                break;
            }
            NameRules rules = NameValidation.rules;
            if (str != null && str.length() != 0) {
                int firstCodePoint = str.codePointAt(0);
                // First check: the name must be non-empty, start with a letter or underscore, and
                // have only letters, digits or underscores after that; "a-b" is dropped at the
                // hyphen. Stepping by charCount keeps supplementary characters whole.
                if (Character.isLetter(firstCodePoint) || firstCodePoint == 95) {
                    int length = str.length();
                    int index = Character.charCount(firstCodePoint);
                    while (index < length) {
                        int codePoint = str.codePointAt(index);
                        if (codePoint == 95 || Character.isLetterOrDigit(codePoint)) {
                            index += Character.charCount(codePoint);
                        } else {
                            continue names;
                        }
                    }
                    if (str.length() != 0) {
                        int firstLetter = str.codePointAt(0);
                        // This second scan demands a letter first, so "_tmp" passes the first
                        // check but is still dropped here.
                        if (Character.isLetter(firstLetter)) {
                            int length2 = str.length();
                            int index2 = Character.charCount(firstLetter);
                            while (index2 < length2) {
                                int codePoint2 = str.codePointAt(index2);
                                if (codePoint2 == 95 || Character.isLetterOrDigit(codePoint2)) {
                                    index2 += Character.charCount(codePoint2);
                                } else {
                                    continue names;
                                }
                            }
                            String mapped = MusicPlayerUtils.mapName(str, Coerce.sourceNames, Coerce.targetNames);
                            if (mapped != null) {
                                str = mapped;
                            }
                            hashSet.add(str);
                        }
                    }
                }
            }
        }
        set.addAll(hashSet);
    }
}
