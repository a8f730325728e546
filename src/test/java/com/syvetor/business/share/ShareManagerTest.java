/*
 * Drives the shared ShareManager through its chained with… calls followed by share, shareText or
 * shareImage, recording each listener callback as a "kind PLATFORM" string. Comparing that list
 * shows which callbacks fired and in what order. Platforms count as installed only once their
 * package is registered with the package manager. The manager is one shared instance, so it is
 * released after every test.
 */
package com.syvetor.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    /**
     * The webUrl is stored URL-encoded, as in the share page's own content.
     */
    private static final String CONTENT = "{\"title\":\"t\",\"content\":\"c\",\"webUrl\":\"https%3A%2F%2Fexample.com\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    /**
     * Each callback appends its kind and the platform; a null platform prints as "null".
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            answers.add("start " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            answers.add("result " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            answers.add("error " + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            answers.add("cancel " + platform);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // A live activity serves as the context handed to withContext.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void release() {
        // The manager is the instance behind getInstance, so its settings are released after each
        // test.
        ShareManager.getInstance().release();
    }

    /**
     * Every with… call returns a ShareManager, so one chain sets context, content, type and source
     * before a share call.
     */
    private ShareManager manager(int type) {
        return ShareManager.getInstance().withContext(activity).withContentJson(CONTENT).withShareType(type)
                .withSource("page");
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareToAPlatformThatIsNotInstalledAnswersWithAnError() {
        // QQ was never installed here.
        manager(ShareManager.TYPE_QQ).share(listener);
        // the user is told, no platform is chosen, and the listener hears of it
        assertNotNull(ShadowToast.getLatestToast());
        // The error arrives with a null platform and without any start callback.
        assertEquals(Collections.singletonList("error null"), answers);
    }

    @Test
    public void webShareToAnInstalledPlatformAnswersWithItsResult() {
        // Only QQ's package is registered, yet the QZONE share goes through, so QZONE is checked
        // against QQ's package.
        install(SHARE_MEDIA.QQ.getPackageName());
        manager(ShareManager.TYPE_QZONE).share(listener);
        assertEquals(Arrays.asList("start QZONE", "result QZONE"), answers);
    }

    @Test
    public void textAndImageSharesGoToTheChosenPlatform() {
        install(SHARE_MEDIA.SINA.getPackageName());
        // The same manager is configured twice in a row; each share brings its own start and
        // result.
        manager(ShareManager.TYPE_SINA).shareText(listener);
        Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A 2×2 bitmap is enough image; the second argument is null.
        manager(ShareManager.TYPE_SINA).shareImage(image, null, listener);
        assertEquals(Arrays.asList("start SINA", "result SINA", "start SINA", "result SINA"), answers);
    }

    @Test
    public void shareWithoutContextOrContentAnswersNothing() {
        // A null context, empty content and a null context with a null image each end the call
        // with no callback at all, not even an error.
        ShareManager.getInstance().withContext(null).withContentJson(CONTENT).share(listener);
        ShareManager.getInstance().withContext(activity).withContentJson("").shareText(listener);
        ShareManager.getInstance().withContext(null).shareImage(null, null, listener);
        assertTrue(answers.isEmpty());
    }
}
