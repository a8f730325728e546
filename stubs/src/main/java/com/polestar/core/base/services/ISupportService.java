/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's support pages. */
package com.polestar.core.base.services;

import android.content.Context;

import com.polestar.core.base.common.ad.SceneAdPath;

public interface ISupportService {
    void LaunchGeneralDialog(Context context, int dialogStyle, String contentUrl, SceneAdPath path);

    void launchWithdrawActivity(Context context);
}
