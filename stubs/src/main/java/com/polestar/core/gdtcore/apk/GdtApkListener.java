/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): told what can be done with an app an ad downloaded. */
package com.polestar.core.gdtcore.apk;

public interface GdtApkListener {
    void onFirstCallback(GdtApkType.Type type);

    void onSecondCallback(GdtApkType.Type type);
}
