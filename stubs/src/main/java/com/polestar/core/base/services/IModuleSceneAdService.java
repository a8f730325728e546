/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what the framework tells about itself. */
package com.polestar.core.base.services;

import android.app.Application;

import java.util.List;

public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    List<String> getFilterUploadEventList();
}
