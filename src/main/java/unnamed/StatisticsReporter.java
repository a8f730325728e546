/*
 * Static facade that forwards every call unchanged to the LimiterManager singleton, passing its
 * arguments through and, for check, returning its int result.
 */
package unnamed;

import java.util.List;

public class StatisticsReporter {

    public static void configure(int iDailyLimit,int iDailyCallLimit,int iDailyClickLimit,List<String> strSdkList) {
        LimiterManager.getInstance().configure(iDailyLimit,iDailyCallLimit,iDailyClickLimit,strSdkList);
    }

    public static int check(String ad_id, String pageId, String stage, boolean report, boolean trigger){
        return LimiterManager.getInstance().check(ad_id,pageId,stage,report,trigger);
    }

    public static void report(String ad_id, String pageId, String stage) {
        LimiterManager.getInstance().track(ad_id,pageId,stage);
    }

    /**
     * Forwards to untrack, not track, passing its five arguments in the same order.
     */
    public static void reportWithExtra(String channel, String module, String type, int priority, String amount) {
        LimiterManager.getInstance().untrack(channel,module,type,priority,amount);
    }
}
