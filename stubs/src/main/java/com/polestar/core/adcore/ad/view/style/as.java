/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a native render that also shows the app's licence details (version, author, privacy and permissions pages). */
package com.polestar.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public class as extends SimpleNativeRender {
    private String versionName;
    private String authorName;
    private String permissionsUrl;
    private String privacyUrl;

    public as(Context context, ViewGroup container) {
        super(context, container);
    }

    public void a(String versionName) {
        this.versionName = versionName;
    }

    public void b(String authorName) {
        this.authorName = authorName;
    }

    public void c(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public void d(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
