/*
 * Holds one creator of each kind and runs a download in three steps. start may first hand the
 * request to an UpdateCreator. download builds the progress callback and moves the work to a
 * background thread. fetch streams the url into the temp file, renames it to the final file, and
 * reports success or error on the main thread. The creators are shared by these steps, so at least
 * the FileCreator must be added before start. The install creator receives the context and file
 * before onFinish runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Joins the parts of an app download: where the file goes ({@link FileCreator}), how its progress is shown
 * ({@link DownloadCreator}), how the install is offered ({@link InstallCreator}) and, when one is added, how
 * the update is offered first ({@link UpdateCreator}). The file is fetched on a background thread; the
 * callbacks are answered on the main thread.
 */
public class UpdateBuilder {

    private FileCreator fileCreator;
    private DownloadCreator downloadCreator;
    private InstallCreator installCreator;
    private UpdateCreator updateCreator;

    public UpdateBuilder addListener(FileCreator fileCreator) {
        this.fileCreator = fileCreator;
        return this;
    }

    public UpdateBuilder addListener(DownloadCreator downloadCreator) {
        // The back-reference lets the download creator's own code reach this builder and its other
        // creators.
        downloadCreator.updateBuilder = this;
        this.downloadCreator = downloadCreator;
        return this;
    }

    public UpdateBuilder addListener(InstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    public UpdateBuilder addListener(UpdateCreator updateCreator) {
        updateCreator.updateBuilder = this;
        this.updateCreator = updateCreator;
        return this;
    }

    public FileCreator getFileCreator() {
        return fileCreator;
    }

    public InstallCreator getInstallCreator() {
        return installCreator;
    }

    /** Offers the update first when an {@link UpdateCreator} is added, else downloads at once. */
    public void start(UpdateInfo request, Activity activity) {
        if (updateCreator != null) {
            // Stored before create, so that the creator's onConfirm can download this same
            // request.
            updateCreator.updateInfo = request;
            updateCreator.create(activity);
        } else {
            download(request, activity);
        }
    }

    public void download(final UpdateInfo request, Activity activity) {
        // Only the application context is carried to the background thread, and the activity is
        // used here just to build the callback.
        final Context context = activity.getApplicationContext();
        final DownloadCallback callback = downloadCreator != null ? downloadCreator.create(request, activity) : null;
        MainThreadPoster.runInBackground(() -> fetch(request, context, callback));
    }

    private void fetch(UpdateInfo request, Context context, DownloadCallback callback) {
        final File file = fileCreator.createFile(request);
        final File temp = fileCreator.createTempFile(request);
        post(callback, () -> callback.onStart());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // Any status of 400 or above becomes an IOException, so it takes the same error path
            // as a network failure.
            if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            // Returns -1 when the server sends no length, and onProgress then receives -1 as its
            // total.
            final long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    // The lambda needs a final copy of the count. Each read of up to 8192 bytes
                    // posts one progress call.
                    final long done = current;
                    post(callback, () -> callback.onProgress(done, total));
                }
            }
            // Runs after the streams are closed. When the two files differ, an existing final file
            // is deleted first, and the rename is not tried if that delete fails. A failed delete
            // or rename is thrown as an IOException carrying the path.
            if (!temp.equals(file) && (file.exists() && !file.delete() || !temp.renameTo(file))) {
                throw new IOException(file.getPath());
            }
            if (installCreator != null) {
                installCreator.context = context;
                installCreator.file = file;
            }
            MainThreadPoster.runOnMainThread(() -> {
                if (callback != null) {
                    callback.onFinish(file);
                } else if (installCreator != null) {
                    // no progress callback to hand the file over: offer the install here
                    installCreator.create(ActivityUtils.getTopActivity());
                }
            });
        } catch (IOException e) {
            // The partial temp file is removed. When temp and final are the same file, the file
            // removed is the final file itself.
            temp.delete();
            post(callback, () -> callback.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(DownloadCallback callback, Runnable call) {
        if (callback != null) {
            MainThreadPoster.runOnMainThread(call);
        }
    }
}
