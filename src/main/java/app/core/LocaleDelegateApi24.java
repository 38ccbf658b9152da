/*
 * Adapts Compose's API 24 locale delegate to PlatformImpl: both methods hand straight to one
 * delegate instance.
 */
package app.core;

import androidx.compose.ui.text.intl.AndroidLocaleDelegateAPI24;
import androidx.compose.ui.text.intl.LocaleList;

import java.util.Locale;

/** PlatformHelper's locale delegate from API 24: Compose's own (AndroidLocaleDelegateAPI24) as a PlatformImpl. */
public final class LocaleDelegateApi24 implements PlatformImpl {
    /**
     * One delegate per instance, created with the object and never replaced.
     */
    private final AndroidLocaleDelegateAPI24 delegate = new AndroidLocaleDelegateAPI24();

    @Override
    public LocaleList createLocaleList() {
        return delegate.getCurrent();
    }

    @Override
    public Locale parseLocale(String languageTag) {
        return delegate.parseLanguageTag(languageTag);
    }
}
