package app.core;

import java.util.Calendar;
import java.util.Date;

import kotlin.Triple;

/**
 * A moment in the Solar Hijri (Jalali) calendar, as DelegatingHolder.formatDate writes it: the date
 * and time parts, the weekday (0 is Saturday) and the names the format's letters give.
 */
public final class SolarDate {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public final String[] weekdayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    // Q: the weekdays' one-letter names; R: their English names.
    public final String[] namesForQ = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    public final String[] namesForR = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    private final int weekday;

    public SolarDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Triple<Integer, Integer, Integer> jalali = DateUtils.gregorianToJalali(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        year = jalali.getFirst();
        month = jalali.getSecond();
        day = jalali.getThird();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        // Calendar counts Sunday as 1 and Saturday as 7.
        weekday = calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    /** The weekday, 0 for Saturday to 6 for Friday. */
    public static int dayOfWeek(SolarDate date) {
        return date.weekday;
    }

    public String monthName() {
        return MONTH_NAMES[month - 1];
    }

    /** The hour on a 12-hour clock (12 for noon and midnight). */
    public int valueForG() {
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    /** The 33-year cycle: years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle are leap years. */
    public boolean isLeapYear(int year) {
        int r = year % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }

    private static String pad(String str) {
        return str.length() < 2 ? "0".concat(str) : str;
    }

    /** X: the date as year/month/day. */
    public String textForX() {
        return year + "/" + pad("" + month) + "/" + pad("" + day);
    }

    /** C: the time as hour:minute. */
    public String textForC() {
        return pad("" + hour) + ":" + pad("" + minute);
    }

    /** E: the weekday, day, month name and year. */
    public String textForE() {
        return weekdayNames[weekday] + " " + day + " " + monthName() + " " + year;
    }

    /** P: the date and the time. */
    public String textForP() {
        return textForX() + " " + textForC();
    }
}
