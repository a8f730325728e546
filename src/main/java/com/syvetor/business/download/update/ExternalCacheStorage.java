/*
 * Works out where an update download and its partial temp file live under the app's cache folder,
 * with file names built from the request key. createFile and createTempFile both go through
 * prepareDirectory. That method resolves the folder for dirName and queues a background sweep on
 * CachedExecutor that deletes the folder's plain files. The caller then creates the folder
 * synchronously and gets back a path inside it, which has not been created yet.
 */
package com.syvetor.business.download.update;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import unnamed.FileCreator;
import unnamed.CachedExecutor;
import unnamed.UpdateInfo;

public class ExternalCacheStorage extends FileCreator {

    private final String dirName;

    public ExternalCacheStorage(String dirName) {
        this.dirName = dirName;
    }

    /**
     * If getExternalCacheDir returns null, the internal cache dir is used instead. The returned
     * File is only a path; nothing is created on disk here.
     */
    public static File getCacheFile(String dirName) {
        File file = AppContextProvider.getContext().getExternalCacheDir();
        if (file == null) {
            file = AppContextProvider.getContext().getCacheDir();
        }
        // A decoded suffix is appended to the cache path string before dirName is joined on as a
        // child.
        file = new File(file.getAbsolutePath()+ StringDecoder.decode(new byte[]{}, new byte[]{}), dirName);
        return file;
    }

    public static String taskFileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static String tempFileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    @Override
    public File createFile(UpdateInfo request) {
        File file = prepareDirectory(taskFileName(request.getKey()));
        // mkdirs runs on the caller's thread while the sweep runs in the background, so the folder
        // exists on return whenever the deletion happens.
        file.mkdirs();
        return new File(file, taskFileName(request.getKey()));
    }

    @Override
    public File createTempFile(UpdateInfo request) {
        File file = prepareDirectory(tempFileName(request.getKey()));
        file.mkdirs();
        return new File(file, tempFileName(request.getKey()));
    }

    /**
     * keepFile is the name about to be returned. Because the sweep spares only that exact name,
     * any other plain file left in the folder is removed.
     */
    private File prepareDirectory(final String keepFile) {
        final File cacheDir = getCacheFile(dirName);
        CachedExecutor.getInstance().executeTask(() -> deleteOtherFiles(cacheDir, keepFile));
        return cacheDir;
    }

    /**
     * listFiles returns null when dir is missing or unreadable, and then nothing is deleted.
     * Subdirectories are skipped, and each delete's boolean result is ignored.
     */
    private static void deleteOtherFiles(File dir, String keepFile) {
        final File [] files = dir.listFiles();
        if (files == null) return;
        for (File file: files) {
            if (file.isDirectory() || file.getName().equals(keepFile)) continue;

            file.delete();
        }
    }
}
