package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把图片按给定格式写到 path，再让媒体库扫描它，使相册能看到
     *
     * @param needToast 保存成功后是否吐司提示保存位置
     * @param name      图片的名字（文件名已含在 path 中）
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean needToast, String path,
                                          String name, Bitmap.CompressFormat format) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        if (needToast) {
            ToastUtils.show(context, file.getAbsolutePath());
        }
    }
}
