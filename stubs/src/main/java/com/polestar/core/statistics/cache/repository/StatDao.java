/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the statistics cache table (SQL with bound arguments). */
package com.polestar.core.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class StatDao {
    static final String TABLE = "stat";
    static final String CREATE = "CREATE TABLE IF NOT EXISTS stat (id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "event_name TEXT, session_id TEXT, content TEXT, stat_cache_time INTEGER, upload_enable INTEGER, "
            + "upload_success INTEGER, pending INTEGER DEFAULT 0)";
    private final StatCacheDatabase database;

    StatDao(StatCacheDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    public long insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("event_name", stat.eventName);
        values.put("session_id", stat.sessionId);
        values.put("content", stat.content);
        values.put("stat_cache_time", stat.statCacheTime);
        values.put("upload_enable", stat.uploadEnable ? 1 : 0);
        values.put("upload_success", stat.uploadSuccess ? 1 : 0);
        values.put("pending", 0);
        stat.id = db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        return stat.id;
    }

    /** The events not yet being uploaded. */
    public List<Stat> queryStats() {
        List<Stat> list = new ArrayList<>();
        try (Cursor c = db().query("SELECT id, event_name, session_id, content, stat_cache_time, upload_enable, "
                + "upload_success, pending FROM stat WHERE pending = ? ORDER BY id", new Object[]{0})) {
            while (c.moveToNext()) {
                Stat s = new Stat();
                s.id = c.getLong(0);
                s.eventName = c.getString(1);
                s.sessionId = c.getString(2);
                s.content = c.getString(3);
                s.statCacheTime = c.getLong(4);
                s.uploadEnable = c.getInt(5) != 0;
                s.uploadSuccess = c.getInt(6) != 0;
                s.pending = c.getInt(7) != 0;
                list.add(s);
            }
        }
        return list;
    }

    /** Marks the events of these sessions as being uploaded. */
    public void markPending(List<String> sessionIds) {
        for (String id : sessionIds) {
            db().execSQL("UPDATE stat SET pending = 1 WHERE session_id = ?", new Object[]{id});
        }
    }

    public void resetPending() {
        db().execSQL("UPDATE stat SET pending = ? WHERE pending = ?", new Object[]{0, 1});
    }

    /** Drops the events already uploaded. */
    public void cleanUp() {
        db().execSQL("DELETE FROM stat WHERE upload_success = ?", new Object[]{1});
    }

    public void deleteStats(List<?> eventNames) {
        for (Object name : eventNames) {
            db().execSQL("DELETE FROM stat WHERE event_name = ?", new Object[]{String.valueOf(name)});
        }
    }

    public int count() {
        try (Cursor c = db().query("SELECT COUNT(*) FROM stat")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
