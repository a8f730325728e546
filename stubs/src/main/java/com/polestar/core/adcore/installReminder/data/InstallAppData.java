/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): an app an ad downloaded, waiting to be installed. */
package com.polestar.core.adcore.installReminder.data;

public class InstallAppData {
    private String packageName;
    private String appName;
    private String apkPath;
    private long downloadTime;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
