package app.core;

import android.os.LocaleList;

import java.util.Locale;

/** Makes the platform's LocaleList (API 24+) for LocaleListHolder, a copy of androidx.core's LocaleListCompat. */
public final class LocaleListFactory {
    private LocaleListFactory() {
    }

    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }
}
