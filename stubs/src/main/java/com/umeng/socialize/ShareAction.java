/** Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): one share being put
 * together (activity, platform, content); {@link UMShareAPI#doShare} carries it out. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private ShareContent shareContent = new ShareContent();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.shareContent = content;
        return this;
    }

    public ShareAction withText(String text) {
        if (shareContent == null) {
            shareContent = new ShareContent();
        }
        shareContent.mText = text;
        return this;
    }

    SHARE_MEDIA getPlatform() {
        return platform;
    }
}
