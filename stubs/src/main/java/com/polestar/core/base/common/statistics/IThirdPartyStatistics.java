/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): an app's own statistics the framework passes its events to. */
package com.polestar.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

public interface IThirdPartyStatistics {
    void execUpload(Context context, String event, JSONObject properties);
}
