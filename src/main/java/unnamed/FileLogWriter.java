/*
 * Appends single lines of text to a named file in the app's external files area, doing the file
 * work on a background IO thread so that write returns at once. LogUtil.createWriter builds
 * instances, and each one keeps only its file name. Each write finds the application Context
 * through ServiceLocator and resolves the file. If the file has grown past MAX_FILE_SIZE it
 * deletes it, then appends the line plus a newline. Failures end in the task callbacks, and the
 * line is then lost without any report to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.utils.FileUtil;

import java.io.File;

public class FileLogWriter {
    /**
     * The product 1024*1024*1024 = 1073741824 still fits in an int, so dividing by 4 gives
     * 268435456 bytes (256 MiB) with no overflow.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 1024 / 4;
    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * Package-private, so code outside this package gets instances through LogUtil.createWriter. A
     * null or empty name falls back to a decoded default name.
     */
    FileLogWriter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }


    /**
     * Only queues the work and does not wait for it, so the line may not be on disk yet when this
     * returns.
     */
    public void write(final String line) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                Context ctx = ServiceLocator.get(IModuleSceneAdService.class).getApplication();
                // Without an application Context there is nowhere to resolve the file, so the line
                // is dropped.
                if (ctx == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1686135857053L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File logFile = new File(ctx.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                long fileSize = FileUtil.getFileSize(logFile);
                // The size is checked before appending. A file can therefore end up slightly over
                // the limit by one line, and once deleted it is recreated holding just the new
                // line.
                if (logFile.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtil.deleteFile(logFile.getPath());
                }
                // The true flag appends rather than overwrites, and the "\n" makes each call one
                // line of the file.
                FileIOUtils.writeFileFromString(logFile, line + "\n", true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exception thrown in doInBackground arrives here and is not reported anywhere
            // else.
            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
