/*
 * Checks DateFormatter on one timestamp. The style is detected from the text, the text is parsed
 * with that style, and the date is written back in other styles. Day counting, day adding and the
 * weekday are then checked on the same dates. Text that no reading style matches gives null from
 * detection and parsing, and -1 from day counting.
 */
package com.syvetor.base.utils.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void detectsParsesFormatsAndCountsDays() {
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateFormatter.detectStyle("2024-02-28 13:05:09"));
        Date date = DateFormatter.parseDate("2024-02-28 13:05:09");
        assertEquals("2024-02-28", DateFormatter.toDateString(date));
        assertEquals("130509", DateFormatter.formatDateWithStyle(date, DateStyle.HH_MM_SS_MERGE));
        assertEquals("13:05:09", DateFormatter.toTimeString("2024-02-28 13:05:09"));
        // 2024 is a leap year, so 28 February to 1 March passes 29 February: 2 days, and adding 2
        // days to 28 February lands on 1 March.
        assertEquals(2, DateFormatter.daysBetween("2024-02-28", "2024-03-01"));
        assertEquals("2024-03-01", DateFormatter.addDays("2024-02-28", 2));
        // 28 February 2024 is a Wednesday, and Calendar.WEDNESDAY is 4, so the week enum's ordinal
        // must be 3 (Sunday counts as ordinal 0).
        assertEquals(Calendar.WEDNESDAY - 1, DateFormatter.getWeek(date).ordinal());
    }

    @Test
    public void unknownTextHasNoStyle() {
        // the show-only style is not used to read text back
        assertNull(DateFormatter.detectStyle("130509"));
        assertNull(DateFormatter.parseDate("28/02/2024"));
        // An unparsable end date makes the count -1 instead of throwing.
        assertEquals(-1, DateFormatter.daysBetween("2024-02-28", "someday"));
    }
}
