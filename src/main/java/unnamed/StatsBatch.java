/*
 * Turns a list of cached stats into one JSON payload, stamped with the batch's creation time, and
 * hands it to the uploader.
 */
package unnamed;

import android.os.SystemClock;

import com.polestar.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatsBatch {

    private final StatUploader uploader;
    private final long createdAt;

    StatsBatch(StatUploader uploader) {
        this.uploader = uploader;
        // elapsedRealtime counts from boot, so createdAt is not moved by wall-clock changes.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    void uploadBatch(List<Stat> stats) {
        // A null or empty list, like a null payload below, ends without calling the uploader.
        if (stats == null || stats.isEmpty()) {
            return;
        }

        JSONObject payload = StatHelper.buildUploadJson(stats, createdAt);
        if (payload == null) {
            return;
        }
        uploader.upload(payload);
    }
}
