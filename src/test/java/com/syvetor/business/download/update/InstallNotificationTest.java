/*
 * Checks the notification side of an update download. A FileProvider is registered under the
 * package name, so the install step can build a content URI for the downloaded file. The download
 * then runs with the storage, progress-notification and install-notification listeners. Once the
 * install notification appears, its PendingIntent is sent, and the started activity must be an
 * ACTION_VIEW of the file's provider URI, with no notification left afterwards.
 */
package com.syvetor.business.download.update;

import static com.syvetor.business.download.update.DownloadUpdateTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UpdateBuilder;

/** A download through the notification parts: the progress notification, then the install one whose confirm installs. */
@RunWith(RobolectricTestRunner.class)
public class InstallNotificationTest {

    @Test
    public void installNotificationConfirmStartsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // VipGiftFileProvider as the manifest declares it; FileUriUtils' authority is the package name + a hidden suffix ("")
        ProviderInfo provider = new ProviderInfo();
        // The authority must be the package name, which the install code's authority equals
        // because its suffix is "".
        provider.authority = app.getPackageName();
        provider.packageName = app.getPackageName();
        provider.name = VipGiftFileProvider.class.getName();
        provider.metaData = new Bundle();
        // FileProvider reads its path rules from this meta-data key, here the vipgift_file_paths
        // XML.
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.vipgift_file_paths);
        // Registers the provider with Robolectric's package manager, since no manifest provider is
        // loaded for the test.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The utility library needs the application before the install code uses it.
        Utils.init(app);
        HttpServer server = DownloadUpdateTest.serve(new byte[4096]);

        new UpdateBuilder().addListener(new PrivateCacheStorage()).addListener(new NotificationDownloadFactory())
                .addListener(new NotificationInstallCreator()).start(DownloadUpdateTest.request(server, "/app.apk"),
                        Robolectric.buildActivity(Activity.class).setup().get());
        // the progress notification gives way to the install notification, the one with an action
        await(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.contentIntent != null));
        // Only the install notification carries a content intent, so the wait above ends after the
        // download has finished and the server is no longer needed.
        server.stop(0);
        // The first notification is the install one by now; sending its intent is the user's
        // confirm.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        // The install start is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        File apk = new File(app.getExternalCacheDir(), "app.apk");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Expected URI built with the same authority and the same cache-folder file the storage
        // used.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), apk), started.getData());
        // Confirming also cancels the install notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
