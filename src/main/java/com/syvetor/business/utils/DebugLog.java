package com.syvetor.business.utils;

import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import unnamed.GlobalSwitch;
import unnamed.LogPrinter;

public class DebugLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = GlobalSwitch.isEnabled();

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            LogPrinter.info(msg, new Object[0]);
        }
    }

    public static void logWarn(String msg) {
        if (DEBUG) {
            LogPrinter.warn(msg, new Object[0]);
        }
    }

    public static void logVerbose(String msg) {
        if (DEBUG) {
            LogPrinter.verbose(msg);
        }
    }

}
