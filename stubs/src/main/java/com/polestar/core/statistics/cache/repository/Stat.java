/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): one cached statistics event. */
package com.polestar.core.statistics.cache.repository;

public class Stat {
    public long id;
    public String eventName;
    public String sessionId;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
    public boolean pending;

    @Override
    public String toString() {
        return "Stat{" + eventName + ", " + sessionId + ", " + content + "}";
    }
}
