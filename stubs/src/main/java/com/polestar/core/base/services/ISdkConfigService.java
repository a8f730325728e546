/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's ad counters. */
package com.polestar.core.base.services;

import android.content.Context;

public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
