/*
 * Builds absolute directory paths as string constants under the external storage root. There is an
 * app root, a data root inside it, and subdirectories of the data root whose names are decoded
 * with StringDecoder; two of them also carry AppConstants.fileNamePrefix. Interface fields are
 * implicitly static final, so every path is fixed when the interface first initializes and does
 * not follow later storage changes.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public interface DownloadPaths {

    // path base
    String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Each level is joined with File.separator onto the one above, so every later path depends on
     * the two declarations before it.
     */
    String appRootDir = externalStorageRoot + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataRootDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String dirD = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirE = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String dirF = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    String dirG = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirH = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirI = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reading AppConstants.fileNamePrefix here triggers AppConstants initialization if it has not
     * already run.
     */
    String dirJ = dataRootDir + File.separator + AppConstants.fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirK =
            dataRootDir + File.separator + AppConstants.fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirL = dataRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    // 保存图片的目录（BaseWebInterface 用）：它的子目录名不在代码里，放在数据根目录下
    String PICTURE_DIR = dataRootDir;
}
