/*
 * Builds URIs for local files and attaches them to intents. On API 24 and above it uses a content
 * URI from VipGiftFileProvider, whose authority is the package name plus a fixed suffix; on older
 * versions it uses a plain file URI. The read grant (flag 1) and, on request, the write grant
 * (flag 2) are added only where content URIs are used. createFile makes a file and its parent
 * directories if they are missing.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.syvetor.business.fileprovider.VipGiftFileProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getFileProviderUri(context, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getFileProviderUri(Context context, File file) {
        // The authority must match the provider's declared authority, or getUriForFile throws.
        return VipGiftFileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static void setIntentFileData(Context context, Intent intent, String type, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getFileProviderUri(context, file), type);
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
                return;
            }
            return;
        }
        intent.setDataAndType(Uri.fromFile(file), type);
    }

    /**
     * The caller supplies the URI, which is set on every version; only the grant flags depend on
     * the version.
     */
    public static void setIntentUri(Intent intent, String type, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
            }
        }
        intent.setDataAndType(uri, type);
    }

    public static void addGrantFlags(Intent intent, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (write) {
                intent.addFlags(2);
            }
        }
    }

    /**
     * Returns the File even when creation failed, since errors are only printed; an existing file
     * is left untouched.
     */
    public static File createFile(String sourceDirs, String fileName) {
        File file = new File(sourceDirs + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (!(parentFile == null || parentFile.exists())) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
