/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the log tags kept quiet. */
package com.polestar.core.base.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogFilter {
    private static final LogFilter INSTANCE = new LogFilter();
    private final Set<String> blocked = new CopyOnWriteArraySet<>();

    public static LogFilter getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked(String tag) {
        return tag != null && blocked.contains(tag);
    }

    public void block(String tag) {
        blocked.add(tag);
    }

    public void unblock(String tag) {
        blocked.remove(tag);
    }
}
