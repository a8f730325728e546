/*
 * Makes the game page the whole content of the screen and forwards resume, pause, destroy and back
 * presses to it. DurationTimer is resumed and paused along with those calls. On create it also
 * calls the main service's prepare and, when the launch intent carries a non-empty string extra,
 * opens that value through ARouter.
 */
package com.syvetor.main;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.vipgift.StringDecoder;

import unnamed.DurationTimer;
import unnamed.RouterServiceManager;

/**
 * The main screen: shows the game page, hands it the activity's lifecycle and back key, counts the app's use
 * time while it is in front, and opens the page that the launch was asked for.
 */
public class MainActivity extends BaseActivity {

    /**
     * Created with the activity. attach builds its view tree, so it must run before any forwarded
     * lifecycle call.
     */
    private final GamePage gamePage = new GamePage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(gamePage.attach(this));
        // attachActivity opens the password-gated debug panel: the page asks for it (showPackageInfo), not the start
        RouterServiceManager.getInstance().getMainService().prepare();
        String scheme = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(scheme)) {
            ARouter.getInstance().build(Uri.parse(scheme)).navigation(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gamePage.onResume();
        DurationTimer.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gamePage.onPause();
        DurationTimer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        // The page is destroyed before the activity's own teardown, the reverse of onCreate's
        // order.
        gamePage.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The page gets the first chance at the back key; only when it returns false does the
        // activity handle it normally.
        if (!gamePage.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
