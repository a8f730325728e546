/*
 * Captures an ad statistics bean together with its creation time, which InstallTracker stores as
 * the click time.
 */
package unnamed;

import android.text.TextUtils;

import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class PendingInstall {
    private final long createdTime;
    private final String packageName;
    public final StatisticsAdBean bean;

    /**
     * Returns null when the bean is missing or has no package name. trackInstall ignores null, so
     * such clicks are never tracked.
     */
    public static PendingInstall create(StatisticsAdBean bean) {
        if (bean == null) {
            return null;
        }
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            return null;
        }
        return new PendingInstall(bean, System.currentTimeMillis());
    }

    private PendingInstall(StatisticsAdBean bean, long createdTime) {
        this.createdTime = createdTime;
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
