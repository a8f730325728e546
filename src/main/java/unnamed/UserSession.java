/*
 * Keeps one shared record of login and statistics-reporting state, created lazily through
 * getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.business.statistics.StatReporter;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.DeviceUtils;

public class UserSession {
    // 是否正常登录
    private boolean loggedIn;
    // 是否完成数据上报
    private boolean statsReported;

    private UserSession() {
        // Login state comes from the account service's user id at construction. TextUtils.isEmpty
        // treats a null or empty id as logged out.
        loggedIn = !TextUtils.isEmpty(RouterServiceManager.getInstance().getAccountService().getUserId());
        statsReported = false;
    }

    public static UserSession getInstance() {
        return SingletonHolder.instance;
    }

    public void markLoggedIn() {
        loggedIn = true;
    }

    public void reportStatistics() {
        // The flag is set before the report, so it stays true even if reporting throws.
        statsReported = true;
        StatReporter.reportString(DeviceUtils.getDeviceId(AppContextProvider.getContext()));
    }

    public boolean isStatsReported() {
        return statsReported;
    }

    private static class SingletonHolder {
        private static final UserSession instance = new UserSession();
    }
}
