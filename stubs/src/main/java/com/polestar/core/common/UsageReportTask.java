/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): records a stretch of app use (duration and ad shows of the day) in the statistics. */
package com.polestar.core.common;

import com.polestar.core.statistics.StatisticsHelper;

public class UsageReportTask implements Runnable {
    private final long durationMs;
    private final int dailyShowCount;

    public UsageReportTask(long durationMs, int dailyShowCount) {
        this.durationMs = durationMs;
        this.dailyShowCount = dailyShowCount;
    }

    @Override
    public void run() {
        StatisticsHelper.recordUsage(durationMs, dailyShowCount);
    }
}
