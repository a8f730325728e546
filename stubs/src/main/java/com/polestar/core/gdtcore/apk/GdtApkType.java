/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what can be done with an app an ad downloaded. */
package com.polestar.core.gdtcore.apk;

public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
