package com.syvetor.business.download.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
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

    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] apk = new byte[200_000];
    private HttpServer server;
    private Activity activity;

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

    @Before
    public void setUp() throws Exception {
        new java.util.Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private UpdateInfo request(String path) {
        UpdateInfo info = new UpdateInfo();
        info.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        info.setKey("app.apk");
        return info;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void downloadLandsInTheStorageFileWithProgress() throws Exception {
        Recorder recorder = new Recorder();
        new UpdateBuilder().addListener(new PrivateCacheStorage()).addListener(recorder)
                .start(request("/app.apk"), activity);
        await(() -> recorder.finished != null || recorder.error != null);

        // PrivateCacheStorage's folder and file prefix are hidden literals ("" at run time)
        File expected = new File(app.getExternalCacheDir(), "app.apk");
        assertEquals(expected, recorder.finished);
        assertArrayEquals(apk, Files.readAllBytes(expected.toPath()));
        assertTrue(recorder.started);
        assertTrue(recorder.progress.size() > 1);
        assertEquals(apk.length, (long) recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void failedDownloadAnswersTheError() throws Exception {
        Recorder recorder = new Recorder();
        new UpdateBuilder().addListener(new PrivateCacheStorage()).addListener(recorder)
                .start(request("/missing.apk"), activity);
        await(() -> recorder.finished != null || recorder.error != null);

        assertNotNull(recorder.error);
        assertNull(recorder.finished);
    }

}
