/*
 * Wraps a locale list behind LocaleListCompat2. It uses the platform LocaleList on API 24 and
 * above and a legacy list below that. It can also build a list from a comma-separated tag string.
 * Equality, hashing and text all come from the wrapped list.
 */
package app.core;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    public final LocaleListCompat2 localeList;

    public LocaleListHolder(LocaleListCompat2 provider) {
        this.localeList = provider;
    }

    public static LocaleListHolder create(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = LocaleListFactory.createLocaleList(locales);
            return new LocaleListHolder(new LocaleListWrapper(list));
        } else {
            return new LocaleListHolder(new LocaleListLegacy(locales));
        }
    }

    /**
     * Built by create with no locales. forLanguageTags returns this shared value for null or empty
     * input.
     */
    public static final LocaleListHolder EMPTY = create();

    public static LocaleListHolder forLanguageTags(String langs) {
        if (langs == null || langs.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps empty pieces: "en,fr," gives three tags, the last one empty, and each
        // is passed to LocaleTagParser.
        String[] strArray = langs.split(",", -1);
        int strSize = strArray.length;
        Locale[] localeArray = new Locale[strSize];
        for (int i = 0; i < strSize; i++) {
            localeArray[i] = LocaleTagParser.forLanguageTag(strArray[i]);
        }
        return create(localeArray);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LocaleListHolder)) {
            return false;
        }
        LocaleListCompat2 xId =
                ((LocaleListHolder) other).localeList;
        return localeList.equals(xId);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
