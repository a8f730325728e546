/*
 * Splits a millisecond count into whole days, hours, minutes and seconds and joins them into one
 * string, each number followed by a decoded label; formatDurationBetween passes it the gap between
 * two dates.
 */
package com.syvetor.base.utils.date;

import com.syvetor.vipgift.StringDecoder;

import java.util.Date;

public class DateDuration {

    private DateDuration(){}

    public static String formatDuration(long millis) {
        // Each unit removes the larger units already counted, e.g. 90061000 ms gives 1 day,
        // 25-24=1 hour, 1501-1440-60=1 minute, 90061-86400-3600-60=1 second.
        long days = millis / (24 * 60 * 60 * 1000);
        long hours = (millis / (60 * 60 * 1000) - days * 24);
        long minutes = ((millis / (60 * 1000)) - days * 24 * 60 - hours * 60);
        long seconds = (millis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60
                - minutes * 60);

        return days + StringDecoder.decode(new byte[]{},new byte[]{}) + hours + StringDecoder.decode(new byte[]{},new byte[]{}) + minutes + StringDecoder.decode(new byte[]{},new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static String formatDurationBetween(Date from, Date to) {
        return formatDuration(to.getTime() - from.getTime());
    }

}
