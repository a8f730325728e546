/*
 * Stores string key-value pairs in a properties file on shared storage through one lazily created
 * instance. Reads and writes happen only when StorageSwitch is enabled and the checked permission
 * is granted; otherwise save does nothing and getString returns the default. save creates the
 * directories and file and then rewrites the whole file with the new key. getString loads the file
 * on every call.
 */
package com.syvetor.business.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.StoragePaths;
import unnamed.StorageSwitch;

public class PropertyStore {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PropertyStore INSTANCE;

    public static PropertyStore getInstance() {
        if (INSTANCE == null) {
            synchronized (PropertyStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PropertyStore();
                }
            }
        }
        return INSTANCE;
    }

    private PropertyStore() {
    }

    private void writeProperty(String dirName, String key, String value) {
        if (!StorageSwitch.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        Properties p = new Properties();
        InputStream reader = null;
        OutputStream fos = null;
        // The file must be loaded before the output stream opens, because opening it empties the
        // file; a failed load skips the write entirely.
        try {
            reader = new FileInputStream(dirName);
            p.load(reader);
            fos = new FileOutputStream(dirName);
            p.setProperty(key, value);
            // store rewrites every loaded property, not only the changed key, with a header built
            // around the key.
            p.store(fos, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public synchronized void save(String key, String value) {
        if (StorageSwitch.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // mkdir creates only the last path element and its result is ignored; if that fails,
            // createNewFile throws and the error is only printed.
            File dir = new File(StoragePaths.ROOT_DIR);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File dir2 = new File(StoragePaths.SUB_DIR);
            if (!dir2.exists()) {
                dir2.mkdir();
            }
            File file = new File(StoragePaths.PROPERTY_FILE);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            writeProperty(StoragePaths.PROPERTY_FILE, key, value);
        }
    }

    /**
     * Both methods lock the instance, so a read never overlaps a write made through this store.
     */
    public synchronized String getString(String key, String defaultValue) {
        String p;
        if (StorageSwitch.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Properties props = new Properties();
            try {
                FileInputStream fis = new FileInputStream(StoragePaths.PROPERTY_FILE);
                try {
                    props.load(fis);
                    p = props.getProperty(key, defaultValue);
                } finally {
                    if (fis != null) {
                        fis.close();
                    }
                }
            } catch (Exception e) {
                // A missing or unreadable file, or any other exception, yields the default value.
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
        return p;
    }
}
