/*
 * Checks DateUtils on three-byte packed BCD dates in year, month, day order and on date strings in
 * MMYY and YYMMDD form. compareDates returns 1, -1 or 0, and throws ValidationException on an
 * impossible date or an array of the wrong length. isParsableDate accepts valid strings, throws
 * ParseException on a bad month and ValidationException on null.
 */
package com.s.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.validation.ValidationException;

import java.text.ParseException;

import org.junit.Test;

public class DateUtilsTest {
    @Test
    public void comparesBcdDates() throws Exception {
        // The digits read 25, 12, 31. This date is one day after 25, 12, 30, so the comparison
        // gives 1.
        byte[] expiry = {0x25, 0x12, 0x31};
        assertEquals(1, DateUtils.compareDates(expiry, new byte[] {0x25, 0x12, 0x30}));
        // 24, 02, 29 is a valid leap day, and it is earlier, hence -1.
        assertEquals(-1, DateUtils.compareDates(new byte[] {0x24, 0x02, 0x29}, expiry));
        assertEquals(0, DateUtils.compareDates(expiry, expiry.clone()));
        // The current date comes back in the same three-byte form.
        assertEquals(3, DateUtils.getCurrentDate().length);
    }

    @Test
    public void refusesInvalidDates() {
        // 2023 is no leap year; month 13 does not exist
        assertThrows(ValidationException.class, () -> DateUtils.compareDates(new byte[] {0x23, 0x02, 0x29}, new byte[] {0x23, 0x01, 0x01}));
        assertThrows(ValidationException.class, () -> DateUtils.compareDates(new byte[] {0x23, 0x13, 0x01}, new byte[] {0x23, 0x01, 0x01}));
        // A two-byte date is refused before any comparison.
        assertThrows(ValidationException.class, () -> DateUtils.compareDates(new byte[] {0x23, 0x01}, new byte[] {0x23, 0x01, 0x01}));
    }

    @Test
    public void parsesDatesStrictly() throws Exception {
        assertTrue(DateUtils.isParsableDate("1225", DateUtils.DateFormatType.MMYY));
        // 2024 is a leap year, so 240229 parses. Month 13 in the next line fails with
        // ParseException rather than ValidationException.
        assertTrue(DateUtils.isParsableDate("240229", DateUtils.DateFormatType.YYMMDD));
        assertThrows(ParseException.class, () -> DateUtils.isParsableDate("1325", DateUtils.DateFormatType.MMYY));
        assertThrows(ValidationException.class, () -> DateUtils.isParsableDate(null, DateUtils.DateFormatType.MMYY));
    }
}
