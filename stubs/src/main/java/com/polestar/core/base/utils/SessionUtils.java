/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the id of this app session (one per process). */
package com.polestar.core.base.utils;

import java.util.UUID;

public final class SessionUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionUtils() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
