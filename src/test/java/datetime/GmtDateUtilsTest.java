/*
 * Checks GmtDateUtils.gmtDateOf, which turns epoch milliseconds into a ktor GMTDate, or gives the
 * current time when the argument is null.
 */
package datetime;

import static org.junit.Assert.*;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import org.junit.Test;

public class GmtDateUtilsTest {

    @Test
    public void gmtDateOfSplitsAnInstant() {
        long millis = OffsetDateTime.of(2024, 3, 3, 13, 14, 15, 0, ZoneOffset.UTC).toInstant().toEpochMilli();
        GMTDate date = GmtDateUtils.gmtDateOf(millis);
        assertEquals(WeekDay.SUNDAY, date.getDayOfWeek());
        assertEquals(Month.MARCH, date.getMonth());
        assertEquals(2024, date.getYear());
        // 2024 is a leap year, so day 63 is the 31 days of January plus the 29 of February plus 3.
        assertEquals(63, date.getDayOfYear());
        assertEquals(13, date.getHours());
        assertEquals(15, date.getSeconds());
        assertEquals(millis, date.getTimestamp());
        // Adding 86,400,000 ms, which is one day, moves Sunday to Monday.
        assertEquals(WeekDay.MONDAY, GmtDateUtils.gmtDateOf(millis + 86_400_000L).getDayOfWeek());
        assertEquals(0, date.compareTo(GmtDateUtils.gmtDateOf(millis)));
    }

    @Test
    public void nullTimeMeansNow() {
        long before = System.currentTimeMillis();
        long at = GmtDateUtils.gmtDateOf(null).getTimestamp();
        // Bounding the result by clock readings taken before and after the call keeps the test
        // from depending on exact timing.
        assertTrue(at >= before && at <= System.currentTimeMillis());
    }
}
