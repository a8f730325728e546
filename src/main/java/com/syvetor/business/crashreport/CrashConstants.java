/*
 * Holds a decoded report tag and the notification id that CrashReportDialog cancels.
 */
package com.syvetor.business.crashreport;

import com.syvetor.vipgift.StringDecoder;

public class CrashConstants {
    public static final String reportTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int NOTIFICATION_ID = 1008;
}
