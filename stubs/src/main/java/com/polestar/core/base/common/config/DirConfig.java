/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the folder downloads go to (a public directory type). */
package com.polestar.core.base.common.config;

import android.os.Environment;

public final class DirConfig {
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    private DirConfig() {
    }
}
