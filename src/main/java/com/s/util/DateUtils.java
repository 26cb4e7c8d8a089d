/*
 * Calendar checks and comparisons for dates whose years fall in 2000–2099. Range checks for year,
 * month and day combine in isValidDate, and compareDateParts requires both dates to pass it before
 * ordering them by year, then month, then day. compareDates first unpacks two three-byte BCD dates
 * into those parts. isParsableDate checks text against a DateFormatType pattern, and
 * getCurrentDate packs today's date into bytes with the year as an offset from 2000.
 */
package com.s.util;

import com.talrolio.mpos.sdk.card.apdu.base.a_2;
import com.s.validation.ValidationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class DateUtils
{

    public static boolean isDayUpTo30(int day)
    {
        return day > 0 && day <= 30;
    }

    public static boolean isDayUpTo31(int day)
    {
        return day > 0 && day <= 31;
    }

    public static boolean isValidYear(int year)
    {
        return year >= 2000 && year <= 2099;
    }

    /**
     * Strict parsing rejects out-of-range fields, so "1399" as MMyy fails. The result is either
     * true or a thrown ParseException, never false.
     */
    public static boolean isParsableDate(final String date, DateFormatType format) throws ParseException, ValidationException
    {
        if (date == null || format == null)
        {
            throw new ValidationException("Date is Null");
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format.getFormat());
        simpleDateFormat.setLenient(false);
        simpleDateFormat.parse(date);
        return true;
    }

    public static boolean isLeapYear(int year)
    {
        // Gregorian rule: 2000 is a leap year because it divides by 400, while 2100 divides by 100
        // but not by 400, so it is not.
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }

    public static boolean isValidMonth(int month)
    {
        return month > 0 && month <= 12;
    }

    public static byte[] getCurrentDate() throws ValidationException
    {
        Calendar calendar = Calendar.getInstance();

        // The offset from 2000 keeps the year to two digits, and years before 2000 are refused.
        int year = calendar.get(Calendar.YEAR) - 2000;
        if (year < 0)
        {
            throw new ValidationException(" Year < 0");
        }
        // Calendar months are zero-based, so one is added.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return ByteConverter.toBytes(a_2.d(month, 100, year * 10000, day));

    }

    // Each date is three BCD bytes: year, month, day.
    public static byte compareDates(final byte[] date, final byte[] dateDiff) throws ValidationException
    {
        if (date == null || dateDiff == null || date.length != 3 || dateDiff.length != 3)
        {
            throw new ValidationException("Invalid dates");
        }
        byte yearHex1 = date[0];
        byte monthHex1 = date[1];
        byte dayHex1 = date[2];

        byte yearHex2 = dateDiff[0];
        byte monthHex2 = dateDiff[1];
        byte dayHex2 = dateDiff[2];

        // Each byte holds two decimal digits in its nibbles. Masking after the shift drops the
        // sign extension, so 0x99 decodes to 9*10+9 = 99 and 0x25 to 25.
        int year1 = ((((yearHex1 >> 4) & 0xF) * 10) + (yearHex1 & 0xF));
        int month1 = ((((monthHex1 >> 4) & 0xF) * 10) + (monthHex1 & 0xF));
        int day1 = ((((dayHex1 >> 4) & 0xF) * 10) + (dayHex1 & 0xF));

        int year2 = ((((yearHex2 >> 4) & 0xF) * 10) + (yearHex2 & 0xF));
        int month2 = ((((monthHex2 >> 4) & 0xF) * 10) + (monthHex2 & 0xF));
        int day2 = ((((dayHex2 >> 4) & 0xF) * 10) + (dayHex2 & 0xF));
        // Nibbles above 9 are not rejected here: 0x1A as a month decodes to 1*10+10 = 20, which
        // then fails validation in compareDateParts.
        return compareDateParts(year1, month1, day1, year2, month2, day2);
    }

    public static boolean isValidDayOfMonth(int year, int month, int day)
    {
        // The month is not range-checked here: month 13 with day 15 falls through to the 30-day
        // branch and passes, which is why isValidDate tests the month first.
        if ((month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) && isDayUpTo31(day))
        {
            return true;
        }
        else if (month == 2)
        {
            return isValidFebruaryDay(day, year);
        }
        else if (isDayUpTo30(day))
        {
            return true;
        }
        return false;
    }

    public static boolean isValidDate(int year, int month, int day)
    {
        return isValidYear(year) && isValidMonth(month) && isValidDayOfMonth(year, month, day);
    }

    public static boolean isValidFebruaryDay(int day, int year)
    {
        if (isLeapYear(year))
        {
            return day > 0 && day <= 29;
        }
        return day > 0 && day <= 28;
    }

    public enum DateFormatType
    {
        /**
         * Patterns for SimpleDateFormat: MMyy is month then two-digit year, and yyMMdd is year,
         * month, day.
         */
        MMYY("MMyy"), YYMMDD("yyMMdd");

        private String format;

        DateFormatType(String format)
        {
            this.format = format;
        }

        public final String getFormat()
        {
            return format;
        }
    }

    // Years are two-digit offsets from 2000; returns 1, -1 or 0.
    public static byte compareDateParts(int year1, int month1, int day1, int year2, int month2, int day2) throws ValidationException
    {
        // Offsets 0–99 become 2000–2099, the only years isValidYear accepts.
        year1 += 2000;
        year2 += 2000;
        // If either date is invalid, a ValidationException is thrown instead of returning an
        // ordering.
        if (isValidDate(year1, month1, day1) && isValidDate(year2, month2, day2))
        {

            // A later first date gives 0x01, an earlier one gives 0xFF (-1 as a signed byte), and
            // equal dates give 0x00. For example, 25-03-10 against 25-02-28 ties on year and
            // returns 0x01 on month.
            if (year1 > year2)
            {
                return (byte) 0x01;
            }
            else if (year1 < year2)
            {
                return (byte) 0xFF;
            }
            else
            {
                if (month1 > month2)
                {
                    return (byte) 0x01;
                }
                else if (month1 < month2)
                {
                    return (byte) 0xFF;
                }
                else
                {
                    if (day1 > day2)
                    {
                        return (byte) 0x01;
                    }
                    else if (day1 < day2)
                    {
                        return (byte) 0xFF;
                    }
                    else
                    {
                        return (byte) 0x00;
                    }

                }
            }

        }
        else
        {
            throw new ValidationException("Invalid Date provided for comparison");
        }
    }
}
