/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the Room database of the statistics cache. */
package com.polestar.core.statistics.cache.repository;

import androidx.room.RoomDatabase;

public abstract class StatCacheDatabase extends RoomDatabase {
    private volatile StatDao dao;

    public StatDao statDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new StatDao(this);
                }
            }
        }
        return dao;
    }
}
