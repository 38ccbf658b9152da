package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the chat rows show them: the Jalali calendar, in Persian digits. */
object DateUtils {
    private val persianDigits = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    /** Gregorian (year, month 1-12, day) to Jalali (year, month, day). */
    @JvmStatic
    fun gregorianToJalali(gy: Int, gm: Int, gd: Int): Triple<Int, Int, Int> {
        val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        var jy = if (gy > 1600) 979 else 0
        val years = gy - if (gy > 1600) 1600 else 621
        val leapYears = if (gm > 2) years + 1 else years
        var days = 365 * years + (leapYears + 3) / 4 - (leapYears + 99) / 100 + (leapYears + 399) / 400 - 80 + gd + daysBefore[gm - 1]
        jy += 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        return if (days < 186) Triple(jy, 1 + days / 31, 1 + days % 31)
        else Triple(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
    }

    /** ASCII digits as Persian digits. */
    @JvmStatic
    fun localizeDigits(text: String): String =
        text.map { if (it in '0'..'9') persianDigits[it - '0'] else it }.joinToString("")

    /**
     * A server date ("yyyy-MM-ddTHH:mm:ss", with or without fractions and zone) as
     * "yyyy/MM/dd - HH:mm:ss" in the Jalali calendar; a date it can't read is shown as it came.
     */
    @JvmStatic
    fun formatRawDate(raw: String?): String {
        if (raw.isNullOrEmpty()) return ""
        val date = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(raw.take(19))
        } catch (e: Exception) {
            null
        } ?: return raw
        val calendar = Calendar.getInstance()
        calendar.time = date
        val (year, month, day) = gregorianToJalali(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        return localizeDigits(
            String.format(
                Locale.US, "%04d/%02d/%02d - %02d:%02d:%02d", year, month, day,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
            )
        )
    }
}
