package app.core;

import java.util.Locale;

/** Reads one BCP 47 language tag into a Locale, for LocaleListHolder.forLanguageTags. */
public final class LocaleTagParser {
    private LocaleTagParser() {
    }

    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }
}
