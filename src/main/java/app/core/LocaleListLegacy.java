/*
 * Keeps locales in their given order with repeats dropped, for where the platform has no
 * LocaleList; equality and hashing follow the locales in order.
 */
package app.core;

import java.util.Arrays;
import java.util.Locale;

/** The locale list that LocaleListHolder keeps below API 24, where the platform has no LocaleList: the locales in order, without repeats. */
public final class LocaleListLegacy implements LocaleListCompat2 {
    private final Locale[] locales;

    public LocaleListLegacy(Locale... locales) {
        // distinct keeps each first occurrence in order, e.g. en, fr, en becomes en, fr; a null
        // array throws.
        this.locales = Arrays.stream(locales).distinct().toArray(Locale[]::new);
    }

    @Override
    public Locale get(int index) {
        // An index out of range gives null instead of throwing.
        return index >= 0 && index < locales.length ? locales[index] : null;
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public String toLanguageTags() {
        StringBuilder tags = new StringBuilder();
        // Tags are joined by commas, e.g. "en-US,fr"; no locales give an empty string.
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                tags.append(',');
            }
            tags.append(locales[i].toLanguageTag());
        }
        return tags.toString();
    }

    @Override
    public Object unwrap() {
        // No platform list stands behind this one.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListLegacy && Arrays.equals(locales, ((LocaleListLegacy) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
