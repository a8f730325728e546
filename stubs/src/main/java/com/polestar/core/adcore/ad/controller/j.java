/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the video tips under the obfuscated name: a(text) shows, a() hides. */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;

public final class j {
    private final VideoTipsController controller;

    private j(VideoTipsController controller) {
        this.controller = controller;
    }

    public static j a(Context context) {
        return new j(VideoTipsController.getInstance(context));
    }

    public void a(String tips) {
        controller.showTips(tips);
    }

    public void a() {
        controller.hideTips();
    }
}
