/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the image cache folder. */
package com.polestar.core.base.common.constants;

import android.os.Environment;

import java.io.File;

public final class PathConstants {
    public static final String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory() + File.separator + "polestar"
            + File.separator + "image_cache";

    private PathConstants() {
    }
}
