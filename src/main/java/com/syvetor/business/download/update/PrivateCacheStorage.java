/*
 * Gives the path for an update file or its temp file in a fixed subfolder of the app cache. Each
 * call empties that subfolder recursively and recreates it before returning the path, so a file
 * returned by an earlier call is removed.
 */
package com.syvetor.business.download.update;

import android.content.Context;

import com.syvetor.base.utils.FileUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import unnamed.FileCreator;
import unnamed.UpdateInfo;

public class PrivateCacheStorage extends FileCreator {

    /**
     * Prefers the external cache dir and falls back to internal cache when it is null. The result
     * is a path only.
     */
    private File getCacheDirectory() {
        final Context context = org.lzh.framework.updatepluginlib.util.a.a().c();
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        file = new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    @Override
    public File createFile(UpdateInfo request) {
        // The delete runs synchronously on the caller's thread, so the folder is already empty
        // when mkdirs recreates it.
        final File file = getCacheDirectory();
        //删除历史文件
        FileUtils.deleteRecursive(getCacheDirectory().getAbsolutePath());
        //重新创建文件夹
        file.mkdirs();
        // The name is a decoded prefix plus the request key. The file itself is not created here.
        return new File(file,StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey());
    }

    @Override
    public File createTempFile(UpdateInfo request) {
        final File file = getCacheDirectory();
        //删除历史文件
        FileUtils.deleteRecursive(getCacheDirectory().getAbsolutePath());
        //重新创建文件夹
        file.mkdirs();
        // Returns the same kind of path as createFile, after the same wipe of the folder.
        return new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey());
    }

}
