/*
 * Reads and writes files, assets and bitmaps for the rest of the app and swallows failures: errors
 * are printed and become null, false or whatever text was read so far. The writers first call
 * getOrCreateFile so parent folders exist, then stream out and close through closeQuietly in
 * finally. The readers join lines with their line breaks dropped. Folder removal works through
 * clearDirectory, which empties a folder recursively, and deleteRecursive, which then removes the
 * folder itself.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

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
        // Parent folders are made first, since FileOutputStream fails when they are missing; a
        // bare file name has no parent and skips this step.
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 100. A false result from compress returns before the media scan and
            // toast, though the file has already been created.
            if (!bitmap.compress(format, 100, out)) {
                return;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after the stream closed without error, so the scanner sees the finished
        // file. The toast shows the absolute path, and ToastUtils moves it to the main thread when
        // called from elsewhere.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        if (needToast) {
            ToastUtils.show(context, file.getAbsolutePath());
        }
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it returns the text in the
     * platform default charset with every line break removed, e.g. a file holding "a\nb" gives
     * "ab". On a read error it returns the text read so far, not null.
     */
    public static String readFileToString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File cacheFile = new File(filePath);
        if (!cacheFile.exists()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader in = null;
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(new FileInputStream(cacheFile));
            in = new BufferedReader(streamReader);
            String line;
            while ((line = in.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(streamReader);
            closeQuietly(in);
        }
        return stringBuilder.toString();
    }

    /**
     * Works like readFileToString but reads from the app's assets. A missing asset makes open
     * throw, which is caught, so the result is an empty string rather than null.
     */
    public static String readAssetToString(Context context, String assetName) {
        if (context == null || TextUtils.isEmpty(assetName)) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader in = null;
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(context.getResources().getAssets().open(assetName));
            in = new BufferedReader(streamReader);
            String line;
            while ((line = in.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(streamReader);
            closeQuietly(in);
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the bytes as text, through GZIPInputStream when the first two bytes are the gzip magic
     * and directly otherwise. data must be non-null with at least two bytes, since getShort runs
     * before the try. Any failure returns the text decoded so far.
     */
    public static String decompressToString(byte[] data) {
        int magic = getShort(data);

        InputStream is = null;
        // gzip header bytes 0x1f 0x8b, read big-endian
        boolean ungzip = magic == 8075;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            is = new ByteArrayInputStream(data);
            if (ungzip) { //gzip 数据
                is = new GZIPInputStream(is);
            }
            String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (charsetName.isEmpty()) charsetName = StandardCharsets.UTF_8.name(); // the hidden charset name is empty
            // Uses a 1000-char buffer; as with the other readers, line breaks are dropped.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, charsetName), 1000);
            String line = "";
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            closeQuietly(is);
        }

        return stringBuilder.toString();
    }

    /**
     * Reads big-endian: data[0] goes into the high byte, and data[1] is masked to 0..255 so its
     * sign does not spread. For example, 0x1f, 0x8b gives 31*256 + 139 = 8075.
     */
    private static int getShort(byte[] data) {
        return (data[0] << 8) | data[1] & 0xFF;
    }


    /**
     * Returns false for an empty path or empty content, so writing "" never truncates a file;
     * otherwise it returns true once write returns. append false replaces the file's content.
     */
    public static boolean writeStringToFile(String filePath, String content, boolean append) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean result = false;
        FileWriter writer = null;

        try {
            getOrCreateFile(filePath);
            writer = new FileWriter(filePath, append);
            writer.write(content);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }

        return result;
    }

    /**
     * Unlike writeStringToFile, an empty array is accepted and, with append false, empties the
     * file. If getOrCreateFile returns null, the FileOutputStream constructor throws, which is
     * caught and gives false.
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath, boolean append) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean result = false;
        FileOutputStream outputStream = null;

        try {
            File cacheFile = getOrCreateFile(filePath);
            outputStream = new FileOutputStream(cacheFile, append);

            outputStream.write(bytes);
            outputStream.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
        }

        return result;
    }

    /**
     * Returns false without touching the disk for a null or recycled bitmap, an empty path or a
     * null format. Otherwise it returns the result of compress at quality 100, which replaces any
     * existing file.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        boolean result = false;
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path) && format != null) {
            FileOutputStream fileOutputStream = null;
            try {
                getOrCreateFile(path);
                fileOutputStream = new FileOutputStream(path);
                result = bitmap.compress(format, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fileOutputStream);
            }
        }
        return result;
    }

    /**
     * Makes missing parent folders and an empty file, then returns the File, existing or new. A
     * path with no parent part makes getParentFile null; the exception that follows is caught and
     * null is returned, as for any IO failure.
     */
    public static File getOrCreateFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File cacheFile = new File(filePath);
            File parent = cacheFile.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件夹所有内容
     */
    public static void deleteRecursive(String dir) {
        // Empties the folder first because File.delete removes only empty folders; failures are
        // printed and the folder may remain.
        try {
            clearDirectory(dir);
            new File(dir).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空文件夹
     */
    public static boolean clearDirectory(String filePath) {
        //需要删除的文件目录
        File directory = new File(filePath);
        //目录不存在就不执行删除操作，如果不是文件夹也不执行
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }
        // The result is true only when at least one subfolder was found; a folder holding only
        // files is emptied but still gives false.
        boolean flag = false;//是否处理过子目录，默认否
        String[] filelist = directory.list();//获取这个文件夹目录下所有的文件
        for (String str : filelist) {
            File delfile;
            // A separator is inserted only when filePath lacks a trailing one, so "a/" and "a"
            // both give "a/x".
            if (filePath.endsWith(File.separator)) {//文件路径是否有分割符
                delfile = new File(filePath + str);
            } else {
                delfile = new File(filePath + File.separator + str);
            }
            // Files are deleted directly; subfolders are emptied and removed by the recursion
            // below.
            if (delfile.isFile()) {
                delfile.delete();
            }
            if (delfile.isDirectory()) { // 递归删除目录中的子目录下
                clearDirectory(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                deleteRecursive(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                flag = true;
            }
        }
        return flag;
    }

}
