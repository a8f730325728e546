/*
 * Holds the lowest priority LogHelper will write, chosen once at construction by comparing one
 * decoded level name with six decoded names mapped to ASSERT down to VERBOSE. The threshold starts
 * at 100, above every LogHelper priority, so if no name matches, isLevelEnabled rejects
 * everything. enabled and restricted are fixed in the constructor, and isTracing returns false.
 */
package com.syvetor.business.crashreport;

import com.syvetor.vipgift.StringDecoder;

class LogLevelConfig {

    private final boolean enabled;
    private final boolean restricted;
    private final int initialLevel = 100;
    private int threshold = initialLevel;

    LogLevelConfig() {
        super();
        this.enabled = true;
        this.restricted = false;
        loadThreshold();
    }

    /**
     * Names are tried top-down and the first equal one wins. If type equals the fourth name,
     * threshold becomes INFO (4), so debug (3) is dropped and warn (5) is written. A null type
     * leaves the threshold at 100.
     */
    private synchronized void loadThreshold() {
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (type != null) {
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.ASSERT;
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.ERROR;
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.WARN;
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.INFO;
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.DEBUG;
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                threshold = LogHelper.VERBOSE;
            }
        }
    }

    final boolean isLevelEnabled(final int pLevel) {
    	// Inclusive: a priority equal to the threshold is written.
    	return pLevel >= threshold;
    }

    final boolean isEnabled() {
    	return enabled;
    }

    final boolean isTracing() {
    	return false;
    }
}
