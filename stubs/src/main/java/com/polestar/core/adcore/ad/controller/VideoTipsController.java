/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the tip shown while a video ad plays: a toast with the caller's text when the video starts. */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;
import android.widget.Toast;

public class VideoTipsController {
    private static volatile VideoTipsController instance;
    private final Context context;
    private Toast toast;
    private String shownTips;

    protected VideoTipsController(Context context) {
        this.context = context;
    }

    public static VideoTipsController getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoTipsController.class) {
                if (instance == null) {
                    instance = new VideoTipsController(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public synchronized void showTips(String tips) {
        hideTips();
        shownTips = tips;
        if (tips != null && !tips.isEmpty()) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public synchronized void hideTips() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        shownTips = null;
    }

    public String getShownTips() {
        return shownTips;
    }

    public void onVideoShow(String tips) {
        showTips(tips);
    }

    public void onVideoComplete() {
        hideTips();
    }
}
