/*
 * Converts an epoch-millisecond time, or the current time when null, into a GMTDate by reading
 * each field from a Calendar fixed to GMT and the root locale.
 */
package datetime;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class GmtDateUtils {

    /**
     * Returns a GMT zone representation of a time.
     */
    public static final GMTDate gmtDateOf(Long time) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        if (time != null) {
            calendar.setTimeInMillis(time);
        }
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // GMT has no raw or daylight offset, so this sum is 0 and the stored timestamp equals
        // millis.
        int offset = zoneOffset + dstOffset;
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. (d+5)%7 maps Monday (2) to 0 and
        // Sunday (1) to 6, so WeekDay ordinals start at Monday.
        WeekDay weekday = WeekDay.values()[((dayOfWeek + 5) % 7)];
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Calendar.MONTH is zero-based (January is 0), so it is used directly as the Month
        // ordinal.
        Month month = Month.values()[calendar.get(Calendar.MONTH)];
        int year = calendar.get(Calendar.YEAR);
        long millis = calendar.getTimeInMillis();
        return new GMTDate(second, minute, hour, weekday, dayOfMonth, dayOfYear, month, year, millis + offset);
    }

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

}
