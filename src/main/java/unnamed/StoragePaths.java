/*
 * The paths are built once, when the class loads, from the external storage root. With a root of
 * /sdcard, the property file is /sdcard/syvetor/config/config.properties.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

// 外部存储上的属性文件位置
public class StoragePaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "syvetor";
    public static final String SUB_DIR = ROOT_DIR + File.separator + "config";
    public static final String PROPERTY_FILE = SUB_DIR + File.separator + "config.properties";
}
