/*
 * When collectLocaleInfo runs, stores the current UTC offset in minutes and a lowercase
 * language-country tag, then returns false. The other fields are not set here.
 */
package app.core;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeZoneInfo extends InitializableComponent {
    public String localeTag;
    public AccountManager accountManager;
    public Boolean initialized;
    public long offsetMinutes;
    public long timestamp;

    public LocaleTimeZoneInfo(ClientOps clientOps) {
        super(clientOps);
    }

    @Override
    public final boolean collectLocaleInfo() {
        Calendar cal = Calendar.getInstance();
        TimeUnit unit = TimeUnit.MINUTES;
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dst = cal.get(Calendar.DST_OFFSET);

        // Zone and daylight offsets are summed in milliseconds and then truncated to minutes; for
        // example, 3600000 + 3600000 ms gives 120.
        long tmp = unit.convert(zoneOffset + dst, TimeUnit.MILLISECONDS);
        this.offsetMinutes = tmp;

        Locale locale = Locale.getDefault();
        // Both parts are lowercased with the English locale so the result does not depend on the
        // default locale's case rules; for example, en_US gives en-us.
        this.localeTag = locale.getLanguage()
                .toLowerCase(Locale.ENGLISH) + "-" +
                locale.getCountry()
                        .toLowerCase(Locale.ENGLISH);

        return false;
    }
}
