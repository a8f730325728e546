package com.syvetor.business.download.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.business.R;
import com.syvetor.business.fileprovider.VipGiftFileProvider;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UpdateBuilder;
import unnamed.UpdateInfo;

/** A download through the notification parts: progress notification, then the install notification whose confirm installs. */
@RunWith(RobolectricTestRunner.class)
public class InstallNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] apk = new byte[4096];
    private HttpServer server;
    private Activity activity;

    /** The service names are hidden literals ("" at run time): this activity answers "" as the notification service. */
    public static class NotifyingActivity extends Activity {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? Context.NOTIFICATION_SERVICE : name);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        Utils.init(app);
        activity = Robolectric.buildActivity(NotifyingActivity.class).setup().get();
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
    public void installNotificationConfirmStartsTheInstall() throws Exception {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName();
        provider.packageName = app.getPackageName();
        provider.name = VipGiftFileProvider.class.getName();
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.vipgift_file_paths);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        new UpdateBuilder().addListener(new PrivateCacheStorage()).addListener(new NotificationDownloadFactory())
                .addListener(new NotificationInstallCreator()).start(request("/app.apk"), activity);
        // the progress notification gives way to the install notification, the one with an action
        await(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.contentIntent != null));
        Notification install = shadowOf(manager).getAllNotifications().get(0);
        install.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        File apkFile = new File(app.getExternalCacheDir(), "app.apk");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), apkFile), started.getData());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
