/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's file places. */
package com.polestar.core.base.common;

import android.os.Environment;

import java.io.File;

public final class Constants {

    private Constants() {
    }

    public static final class LogFile {
        /** The framework's log file. */
        public static final String PATH = Environment.getExternalStorageDirectory() + File.separator + "polestar"
                + File.separator + "log.txt";

        private LogFile() {
        }
    }
}
