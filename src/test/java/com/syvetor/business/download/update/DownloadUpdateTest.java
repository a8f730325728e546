/*
 * Checks a download from a local HTTP server through UpdateBuilder. PrivateCacheStorage picks the
 * target file, and Recorder, acting as both download creator and callback, records start,
 * progress, finish and error. UpdateBuilder takes listeners before start(), and the helpers here
 * (serve, request, await) are shared with InstallNotificationTest. await idles the main looper
 * while it polls, so callbacks posted there are delivered.
 */
package com.syvetor.business.download.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadCallback;
import unnamed.DownloadCreator;
import unnamed.UpdateBuilder;
import unnamed.UpdateInfo;

/** A download from a local server through the update parts: the storage's file, progress, the error path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateTest {

    /**
     * All zeros until a test fills it. The server built from it sends whatever the array holds
     * when it is requested.
     */
    private final byte[] apk = new byte[200_000];
    private final HttpServer server = serve(apk);
    private final Recorder recorder = new Recorder();

    /** Records what the download reports. */
    static class Recorder extends DownloadCreator implements DownloadCallback {
        final List<Long> progress = new ArrayList<>();
        boolean started;
        File finished;
        Throwable error;

        @Override
        public DownloadCallback create(UpdateInfo request, Activity context) {
            return this;
        }

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onProgress(long current, long total) {
            // Only the current count is kept; its last entry should equal the full length.
            progress.add(current);
        }

        @Override
        public void onFinish(File file) {
            finished = file;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }

    /** A server on 127.0.0.1 that answers /app.apk with the body and any other path with 404. */
    static HttpServer serve(byte[] body) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // createContext matches by path prefix, so "/missing.apk" gets the server's default
            // 404.
            server.createContext("/app.apk", exchange -> {
                // A fixed length is sent, so the client knows the total for its progress reports.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // Wrapped so that field initialisers can call this method.
            throw new IllegalStateException(e);
        }
    }

    static UpdateInfo request(HttpServer server, String path) {
        UpdateInfo info = new UpdateInfo();
        info.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // The key becomes the file name in the storage folder, as the expected path below shows.
        info.setKey("app.apk");
        return info;
    }

    /**
     * Polls for at most 10 s, idling the main looper between tries, then fails the test if the
     * condition still does not hold.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void download(String path) throws InterruptedException {
        // The storage listener is added before the recorder, and download() returns as soon as a
        // finish or an error is recorded.
        new UpdateBuilder().addListener(new PrivateCacheStorage()).addListener(recorder)
                .start(request(server, path), Robolectric.buildActivity(Activity.class).setup().get());
        await(() -> recorder.finished != null || recorder.error != null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadLandsInTheStorageFileWithProgress() throws Exception {
        // A seeded random fills the body, so the content is fixed and not all zeros, and the byte
        // comparison means something.
        new Random(7).nextBytes(apk);
        download("/app.apk");

        // PrivateCacheStorage's folder and file prefix are hidden literals ("" at run time)
        File expected = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "app.apk");
        assertEquals(expected, recorder.finished);
        assertArrayEquals(apk, Files.readAllBytes(expected.toPath()));
        assertTrue(recorder.started);
        // More than one progress report, and the last one equals the full body length.
        assertTrue(recorder.progress.size() > 1);
        assertEquals(apk.length, (long) recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void failedDownloadAnswersTheError() throws Exception {
        download("/missing.apk");

        assertNotNull(recorder.error);
        // On a 404, the error is reported and no file is handed over.
        assertNull(recorder.finished);
    }
}
