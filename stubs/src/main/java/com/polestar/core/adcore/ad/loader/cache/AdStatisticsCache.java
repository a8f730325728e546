/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the statistics of the ads shown, by ad id. */
package com.polestar.core.adcore.ad.loader.cache;

import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatisticsCache {
    private static final AdStatisticsCache INSTANCE = new AdStatisticsCache();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdStatisticsCache getInstance() {
        return INSTANCE;
    }

    public void putAdBean(String id, StatisticsAdBean bean) {
        if (id != null && bean != null) {
            beans.put(id, bean);
        }
    }

    public StatisticsAdBean getAdBean(String id) {
        return id != null ? beans.get(id) : null;
    }
}
