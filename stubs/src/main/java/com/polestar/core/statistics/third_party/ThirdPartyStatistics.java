/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): passes events to the app's own statistics class (given to the configuration). */
package com.polestar.core.statistics.third_party;

import android.content.Context;
import android.util.Log;

import com.polestar.core.adcore.core.i;
import com.polestar.core.adcore.core.j;
import com.polestar.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

public class ThirdPartyStatistics {
    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();
    private IThirdPartyStatistics delegate;

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void setDelegate(IThirdPartyStatistics delegate) {
        this.delegate = delegate;
    }

    private synchronized IThirdPartyStatistics delegate() {
        if (delegate == null) {
            i config = j.b();
            Class<?> cls = config != null ? config.getThirdPartyStatisticsClass() : null;
            if (cls != null && IThirdPartyStatistics.class.isAssignableFrom(cls)) {
                try {
                    delegate = (IThirdPartyStatistics) cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Log.w("ThirdPartyStatistics", "cannot make " + cls, e);
                }
            }
        }
        return delegate;
    }

    public void execUpload(Context context, String event, JSONObject properties) {
        IThirdPartyStatistics target = delegate();
        if (target != null) {
            target.execUpload(context, event, properties);
        }
    }
}
