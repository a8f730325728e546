/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the statistics cache (a Room database on SQLite in the app's data). */
package com.polestar.core.statistics.cache.repository;

import android.content.Context;

import androidx.room.Room;

import com.polestar.core.adcore.core.AdCoreConfig;

public final class StatCache {
    public static final String DB_NAME = "polestar_stat_cache.db";
    private static volatile StatCacheDatabase database;

    private StatCache() {
    }

    public static StatCacheDatabase getDatabase() {
        if (database == null) {
            synchronized (StatCache.class) {
                if (database == null) {
                    Context ctx = AdCoreConfig.getContext();
                    if (ctx == null) {
                        throw new IllegalStateException("the framework has no context yet");
                    }
                    database = Room.databaseBuilder(ctx, StatCacheDatabase.class, DB_NAME)
                            .allowMainThreadQueries().build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
