package app.core;

import java.util.Locale;

/** A list of locales as LocaleListWrapper (a copy of androidx.core's LocaleList wrapper) implements it: the methods of androidx.core's LocaleListInterface. */
public interface LocaleListCompat2 {
    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();

    Object unwrap();
}
