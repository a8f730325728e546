/*
 * Opens ShareActivity with a content string and taps its views to check sharing and closing. The
 * package manager is adjusted first when a platform has to count as installed; toast counts show
 * whether a share produced a result.
 */
package com.syvetor.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.syvetor.business.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views exist and accept
     * clicks.
     */
    private ShareActivity open(String content) {
        // the share content comes in under the hidden ("") extra key
        Intent intent = new Intent(app, ShareActivity.class).putExtra("", content);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareToAnInstalledPlatformToastsItsResult() {
        // Registering the QQ package makes the platform count as installed for the share.
        PackageInfo qq = new PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(qq);
        // The webUrl is given URL-encoded; the tap on the QQ row starts the share.
        open("{\"title\":\"t\",\"webUrl\":\"https%3A%2F%2Fexample.com\"}").findViewById(R.id.qqLayout).performClick();
        // Exactly one toast, the one reporting the share's result.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void contentThatIsNoJsonClosesThePageAndSharesNothing() {
        // Content that does not parse as JSON makes the page finish at once.
        ShareActivity activity = open("not json");
        assertTrue(activity.isFinishing());
        // Even a tap on the QQ row afterwards shows no toast, so nothing was shared.
        activity.findViewById(R.id.qqLayout).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void tapOnTheBackgroundClosesThePage() {
        ShareActivity activity = open("{}");
        // A tap on the background layout is enough to finish the page.
        activity.findViewById(R.id.shareBgLayout).performClick();
        assertTrue(activity.isFinishing());
    }
}
