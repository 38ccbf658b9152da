/*
 * Adapts an android.os.LocaleList to LocaleListCompat2 by forwarding each query to the wrapped
 * list.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListCompat2 {

    public final LocaleList localeList;

    @Override
    public final boolean equals(Object object) {
        // Compares the other object's unwrapped list with this list. The argument is cast without
        // an instanceof check, so it must implement LocaleListCompat2.
        return ObjectUtils.equals(((LocaleListCompat2)object).unwrap(), this.localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final Object unwrap() {
        return localeList;
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }

    @Override
    public final boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public final String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public final int size() {
        return localeList.size();
    }

    public LocaleListWrapper(Object localeList) {
        // Accepts Object so callers need not name LocaleList, but the value must be one or the
        // cast throws.
        this.localeList = (LocaleList)localeList;
    }
}
