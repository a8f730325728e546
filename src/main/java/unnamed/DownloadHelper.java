/*
 * Runs file downloads through the system DownloadManager and follows each one to completion.
 * download starts a thread that enqueues the request under the app's external files directory and
 * records an optional pending key against the download id. A completion receiver looks up the
 * finished file's path, passes it to AppContextProvider.installApk, and drops the key. A second
 * receiver launches a kept key's app when a matching package broadcast arrives. Once no pending or
 * kept keys remain, the singleton unregisters both receivers and clears itself.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.base.utils.AppUtils2;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * helper. release sets it back to null, so the next getInstance builds a new helper and
     * registers its receivers again.
     */
    private static volatile DownloadHelper instance;
    /**
     * Downloads go to the standard downloads directory name inside app-specific external storage,
     * joined with a decoded subfolder name.
     */
    private static final String downloadDir = 
            Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );


    /**
     * Fetched lazily on the first enqueue, on the download thread. The completion receiver also
     * queries it, so it must be set before any completion is handled.
     */
    private DownloadManager downloadManager;
    private Context context;
    private  BroadcastReceiver packageReceiver;
    private  BroadcastReceiver downloadReceiver;
    private List<String> pendingKeys;// 使用中的 key
    /**
     * A key stays here after its download finishes, and it keeps the helper alive until the
     * package receiver matches it.
     */
    private List<String> keepKeys;// 维持中的 key
    /**
     * Maps each DownloadManager id to the pending key given for it, because the completion
     * broadcast carries only the id.
     */
    private ConcurrentHashMap<Long, String> downloadKeys;

    private DownloadHelper(Context context) {
        // Holds the application context so the singleton keeps no activity alive, and so the
        // receivers outlive any one screen.
        this.context = context.getApplicationContext();
        // The lists are synchronized because keys are added on download threads and removed in
        // receivers.
        this.pendingKeys = Collections.synchronizedList(new ArrayList<>());
        this.keepKeys = Collections.synchronizedList(new ArrayList<>());
        downloadKeys = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static DownloadHelper getInstance(Context context) {
        // The outer check skips the lock once the helper exists. The inner check stops two racing
        // threads from each building a helper and registering their own receivers.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    // The scheme-specific part of the broadcast's data URI is compared directly
                    // against the kept keys.
                    String str = intent.getData().getSchemeSpecificPart();
                    if (keepKeys.contains(str)) {
                        AppUtils2.launchApp(context, str);
                        // Removing the key after the launch means a repeat broadcast for the same
                        // name does nothing, and it lets the helper release once idle.
                        keepKeys.remove(str);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        intentFilter.addDataScheme(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        context.registerReceiver(packageReceiver, intentFilter);

        downloadReceiver = new  BroadcastReceiver() {

            @Override
            public void onReceive(Context context1, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context1, intent);
                if (intent.getAction().equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    // Defaults to -1 when the extra is absent, and a query for that id matches no
                    // row.
                    long down_id = intent.getLongExtra(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(down_id);
                    Cursor cursor = null;
                    String downloadFilePath = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            int index_file_path = cursor.getColumnIndex(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            downloadFilePath = cursor.getString(index_file_path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Install runs only if a path was read. The key is dropped either way, so a
                    // download with no readable path still lets the helper release.
                    if (downloadFilePath != null) {
                        AppContextProvider.installApk(downloadFilePath, DownloadHelper.this.context);
                    }
                    // An id with no recorded key gives null here. Since the lists never hold null,
                    // the remove then changes nothing.
                    String downloadKey  = downloadKeys.get(down_id);
                    pendingKeys.remove(downloadKey);
                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ));
    }

    /**
     * Returns at once; the enqueue happens on a new thread, and any failure shows only as a toast.
     * With a null or empty pendingKey the download is not tracked and isKeep has no effect.
     */
    public void download(final String key, final String downloadUrl, final String pendingKey, final boolean isKeep) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(key, downloadUrl, pendingKey, isKeep);
            }
        });
        thread.start();
    }

    private void enqueueDownload(final String key, final String downloadUrl, final String pendingKey, boolean isKeep) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            if (downloadManager == null) downloadManager = context.getSystemService(DownloadManager.class); // the hidden name finds none
        }

        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // A null key falls back to a millisecond timestamp, so each untitled download gets its
            // own name.
            String title = key == null ? String.valueOf(System.currentTimeMillis()) : key;
            // The decoded suffix is added only when missing, so a key given with or without it
            // leads to the same file name.
            if (!title.endsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                title += StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
            // Anything already at the destination is deleted first, so a repeated download of the
            // same title starts from an empty path.
            File file = context.getExternalFilesDir(downloadDir + File.separator + title);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, title);

            request.setDescription((key == null ? "" : key) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The completion broadcast reports back this same id.
            long downId = downloadManager.enqueue(request);

            // Keys are recorded only after enqueue succeeds, so a request that throws leaves no
            // key holding the helper alive.
            if (!TextUtils.isEmpty(pendingKey)) {
                downloadKeys.put(downId, pendingKey);
                pendingKeys.add(pendingKey);
                if (isKeep) {
                    keepKeys.add(pendingKey);
                }
            }
        } catch (Exception e) {
            // This runs on the download thread, so the toast is posted to the main looper, where
            // UI calls must run.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(context, key + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void releaseIfIdle() {
        // Both lists must be empty. A finished download whose key is still kept waits for its
        // package broadcast before the helper releases.
        if (pendingKeys.isEmpty() && keepKeys.isEmpty()) {
            release();
        }
    }

    /**
     * Called from the receivers and from destroy. Afterwards the receivers are gone, so a later
     * getInstance creates a fresh helper.
     */
    private void release() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingKeys.clear();
        keepKeys.clear();
        downloadKeys.clear();
        instance = null;
    }

    public static void destroy() {
        if (instance != null) {
            instance.release();
        }
    }
}
