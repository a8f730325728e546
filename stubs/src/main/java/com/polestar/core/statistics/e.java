/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the "opened from" text of a scene page (obfuscated name). */
package com.polestar.core.statistics;

import com.polestar.core.base.common.ad.SceneAdPath;

public final class e {

    private e() {
    }

    /** The entrance and source of the path joined, or the url when there is no path. */
    public static String b(String url, SceneAdPath path) {
        if (path == null) {
            return url;
        }
        return path.getActivityEntrance() + "_" + path.getActivitySource();
    }
}
