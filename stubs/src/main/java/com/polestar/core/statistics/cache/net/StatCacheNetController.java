/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): caches statistics events; flush keeps them (no statistics server here). */
package com.polestar.core.statistics.cache.net;

import android.content.Context;

import com.polestar.core.base.utils.SessionUtils;
import com.polestar.core.statistics.cache.repository.Stat;
import com.polestar.core.statistics.cache.repository.StatCache;

import org.json.JSONObject;

public class StatCacheNetController {
    private final Context context;

    public StatCacheNetController(Context context) {
        this.context = context;
    }

    public void cacheStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.eventName = eventName;
        stat.sessionId = SessionUtils.getSessionId();
        stat.content = content != null ? content.toString() : "";
        stat.statCacheTime = System.currentTimeMillis();
        StatCache.getDao().insert(stat);
    }

    public void flush() {
        StatCache.getDao().resetPending();
    }
}
