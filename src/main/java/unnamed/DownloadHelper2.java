/*
 * Singleton that enqueues downloads through the system DownloadManager, installs the downloaded
 * file when the completion broadcast arrives, and launches an app when a package broadcast names a
 * key that was enqueued as persistent. enqueueDownload hands each request to a new thread, where
 * doEnqueue records the download id against its key and adds the key to the pending list and, if
 * asked, to the persistent list. Both receivers are registered by the constructor on the
 * application context; each one removes its key and calls cleanupIfIdle. Once both lists are
 * empty, stop unregisters the receivers, clears all state and drops the instance, so the next
 * getInstance builds a fresh helper; release forces the same teardown.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.common.config.DirConfig;
import com.polestar.core.base.utils.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DownloadHelper2 instance;

    /**
     * Application context, so the long-lived singleton keeps no Activity alive.
     */
    private Context appContext;

    /**
     * Keys whose download has not yet completed; the completion receiver removes them.
     */
    private List<String> pendingKeys;

    /**
     * Keys to launch when a package broadcast names them; each is removed once it has been
     * launched.
     */
    private List<String> persistentKeys;

    /**
     * Maps a download id to its key so the completion broadcast, which carries only the id, can
     * find which key to remove; entries are cleared only by stop.
     */
    private ConcurrentHashMap<Long, String> downloadKeys;

    /**
     * Obtained lazily on the first doEnqueue, not in the constructor.
     */
    private DownloadManager downloadManager;

    private BroadcastReceiver downloadCompleteReceiver;

    private BroadcastReceiver packageRemovedReceiver;



    /**
     * Receivers are registered right away, so every instance listens until stop runs.
     */
    private DownloadHelper2(Context context) {
        appContext = context.getApplicationContext();
        pendingKeys = Collections.synchronizedList(new ArrayList<String>());
        persistentKeys = Collections.synchronizedList(new ArrayList<String>());
        downloadKeys = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static DownloadHelper2 getInstance(Context context) {
        long st=System.currentTimeMillis();
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        DownloadHelper2 result = instance;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void registerReceivers() {
        long st=System.currentTimeMillis();
        packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long st=System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is taken as the part of the intent's data URI after its
                    // scheme.
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    // Only keys enqueued with persistent set are launched; other packages are
                    // ignored.
                    if (persistentKeys.contains(pkgName)) {
                        PackageUtils.launchApp(context, pkgName);
                        // Removing the key after launch keeps a later broadcast for the same
                        // package from launching it again.
                        persistentKeys.remove(pkgName);
                        cleanupIfIdle();
                    }
                }
                long timeMs=System.currentTimeMillis() - st;
                if(timeMs > 1686135856693L) {
                    System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The filter declares a data scheme because a filter without one matches only intents that
        // carry no data URI.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageRemovedReceiver, packageFilter);


        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long st=System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    // A missing extra gives -1, which matches no download, so path stays null.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // On API 23 and lower one column is read directly as a file path;
                            // above that another column is read as a URI string and reduced to its
                            // path part.
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String uriStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (uriStr != null) {
                                    path = Uri.parse(uriStr).getPath();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        PackageUtils.installApk(appContext, new File(path));
                    }

                    // For a download this helper did not track, get returns null and the removal
                    // changes nothing, but cleanupIfIdle still runs.
                    String pkgName = downloadKeys.get(downloadId);
                    pendingKeys.remove(pkgName);
                    cleanupIfIdle();
                }
                long timeMs=System.currentTimeMillis() - st;
                if(timeMs > 1686135856693L) {
                    System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Registered on the application context so that stop can unregister it no matter which
        // context was passed in.
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 添加下载任务
     * @param title  下载完成后，下载管理器界面显示的条目名称
     * @param url    下载的文件地址
     * @param key    apk包名
     * @param persistent  是否包名已安装时，立即被拉起
     */
    public void enqueueDownload(final String title, final String url,
                                final String key,final boolean persistent) {
        final long st=System.currentTimeMillis();
        // Each call starts its own thread and returns at once, so the keys are recorded a little
        // after enqueueDownload returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long st=System.currentTimeMillis();
                doEnqueue(title, url, key, persistent);
                long timeMs=System.currentTimeMillis() - st;
                if(timeMs > 1686135856693L) {
                    System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).start();
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void doEnqueue(final String title, String url, final String key, boolean persistent) {
        long st=System.currentTimeMillis();
        // Fetched by a decoded service name, and by class if that gives none.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.
                    getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (downloadManager == null) downloadManager = appContext.getSystemService(DownloadManager.class); // the hidden name finds none
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The title doubles as the file name; a null title is replaced by the current time in
            // milliseconds.
            String fileName = title;
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            // The suffix is added only if the name lacks it, so a title that already ends with it
            // is used unchanged.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // The file goes into the public external directory named by DirConfig.DOWNLOAD_DIR.
            request.setDestinationInExternalPublicDir(DirConfig.DOWNLOAD_DIR, fileName);
            // A null title becomes an empty string before the suffix is appended.
            request.setDescription((title != null ? title : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request
                    .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The id returned here is what the completion broadcast carries, which is why it is
            // stored as the map key.
            long downloadId = downloadManager.enqueue(request);
            // With a null or empty key the download still runs and is installed on completion, but
            // it is not tracked: it neither keeps the helper alive nor triggers a launch, and
            // persistent is ignored.
            if (!TextUtils.isEmpty(key)) {
                downloadKeys.put(downloadId, key);
                pendingKeys.add(key);
                if (persistent) {
                    persistentKeys.add(key);
                }
            }
        } catch (final Exception ex) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long st=System.currentTimeMillis();
                    ToastUtils.makeText(appContext,
                            title +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    long timeMs=System.currentTimeMillis() - st;
                    if(timeMs > 1686135856694L) {
                        System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 没有待处理的任务时注销广播并释放单例
    private void cleanupIfIdle() {
        long st=System.currentTimeMillis();
        // Only the two key lists are checked; leftover entries in downloadKeys do not keep the
        // helper alive.
        if (pendingKeys.isEmpty() && persistentKeys.isEmpty()) {
            stop();
        }
        long timeMs = System.currentTimeMillis() - st;
        if (timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放单例引用，防止内存泄露
     */
    private void stop() {
        long st=System.currentTimeMillis();
        // Both receivers are unregistered before the state is cleared, so no broadcast can arrive
        // while the lists are being emptied.
        appContext.unregisterReceiver(packageRemovedReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingKeys.clear();
        persistentKeys.clear();
        downloadKeys.clear();
        // Nulling the instance makes the next getInstance register fresh receivers and lets
        // release skip a helper that has already stopped.
        instance = null;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 暴露release方法，用于释放单例
     */
    public static void release() {
        long st=System.currentTimeMillis();

        // Does nothing when no instance exists.
        if (instance != null) {
            instance.stop();
        }

        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856694L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
