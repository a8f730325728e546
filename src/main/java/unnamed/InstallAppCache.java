/*
 * Keeps a process-wide cache of InstallAppData keyed by package name, reached through a lazily
 * created singleton. The maps are static, so every reference sees the same entries whichever
 * instance it holds. ConcurrentHashMap lets putAppData run from several threads without extra
 * locking.
 */
package unnamed;

import android.text.TextUtils;

import com.polestar.core.adcore.installReminder.data.InstallAppData;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile InstallAppCache instance;
    /**
     * Holds entries written by putAppData; a later put for the same package name replaces the
     * earlier data.
     */
    private static Map<String, InstallAppData> installedApps = new ConcurrentHashMap<>();
    private static Map<String, InstallAppData> pendingApps = new ConcurrentHashMap<>();

    /**
     * Private so that instances come only from getInstance.
     */
    private InstallAppCache() {

    }

    public static InstallAppCache getInstance() {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            // Checked once without the lock for speed, then again inside it, so two threads racing
            // past the first check still create just one instance.
            if (instance == null) {
                synchronized (InstallAppCache.class) {
                    if (instance == null) {
                        instance = new InstallAppCache();
                    }
                }
            }
            return instance;
        }finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis-currentTimeInMillis;
            if(diff > 1686135856677L)System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putAppData(String packageName, InstallAppData appData) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            // Empty or null package names and null data are dropped silently; ConcurrentHashMap
            // would throw on a null key or value.
            if (!TextUtils.isEmpty(packageName) && appData != null) {
                installedApps.put(packageName, appData);
            }
        } finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis-currentTimeInMillis;
            if(diff > 1686135856677L)System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordAppData(InstallAppData appData) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
        } finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis-currentTimeInMillis;
            if(diff > 1686135856677L)System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeAppData(String packageName) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
        } finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis-currentTimeInMillis;
            if(diff > 1686135856677L)System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
