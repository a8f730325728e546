/** Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): the share platforms
 * the app uses, each with the Android package of the app that does the sharing. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the platform's own app, which must be installed to share there. */
    public String getPackageName() {
        return packageName;
    }
}
