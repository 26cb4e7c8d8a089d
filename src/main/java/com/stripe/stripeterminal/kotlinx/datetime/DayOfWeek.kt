package com.stripe.stripeterminal.kotlinx.datetime

import java.time.DayOfWeek

/** Constructs a [java.time.DayOfWeek] enum from its [ISO value][isoDayNumber], in
 * the range [1..7], where 1 is Monday and 7 is Sunday.
 */
internal fun DayOfWeek(isoDayNumber: Int): DayOfWeek {
    return run {
        if (isoDayNumber >= 1 && isoDayNumber <= 7) {
            // java.time.DayOfWeek declares Monday first, so ISO 1 is index 0 and 7 (Sunday) is
            // index 6.
            DayOfWeek.entries[isoDayNumber - 1]
        } else {
            throw IllegalArgumentException("Expected ISO day-of-week number in 1..7, got $isoDayNumber")
        }
    }
}

/** Returns the ISO day number of this day of the week, where 1 is Monday and 7 is
 * Sunday.
 */
internal val DayOfWeek.isoDayNumber: Int get() = ordinal + 1
