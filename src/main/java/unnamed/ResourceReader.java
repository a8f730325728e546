/*
 * Eagerly created shared reader. read returns the density dpi of the given resources, or 0 when
 * the resources are null.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 读取当前资源的屏幕密度（dpi），作为公共参数上报
 */
public class ResourceReader {
    private static final ResourceReader INSTANCE = new ResourceReader();

    private ResourceReader() {
    }

    public static ResourceReader getInstance() {
        return INSTANCE;
    }

    public int read(Resources resources) {
        return resources != null ? resources.getDisplayMetrics().densityDpi : 0;
    }
}
