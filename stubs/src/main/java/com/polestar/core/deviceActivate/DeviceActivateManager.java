/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * activates the device locally (no server): it keeps the nature flag (a natural install unless told otherwise), counts
 * activations and answers code 200 with the channel the app set (a failure code when the device is offline, as the
 * real service cannot be reached then); report keeps the results the app reports back. */
package com.polestar.core.deviceActivate;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceActivateManager {
    public static final int CODE_OK = 200;
    public static final int CODE_OFFLINE = -1;
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private volatile boolean nature = true;
    private volatile DeviceActivateBean activateBean;
    private volatile int activations;
    private final Map<Object, Object> reports = new ConcurrentHashMap<>();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public boolean isNature() {
        return nature;
    }

    public void setNature(boolean nature) {
        this.nature = nature;
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }

    public void activate(int permission, String channel, DeviceActivateCallback callback) {
        DeviceActivateBean bean = new DeviceActivateBean();
        bean.code = online() ? CODE_OK : CODE_OFFLINE;
        bean.isNatureChannel = nature;
        bean.activityChannel = channel;
        bean.attributionCount = activations++;
        activateBean = bean;
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }

    private static boolean online() {
        Application app = AdCoreConfig.getApplication();
        ConnectivityManager manager = app == null ? null : app.getSystemService(ConnectivityManager.class);
        if (manager == null) {
            return true; // no way to tell
        }
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Keeps a result the app reports for an id. */
    public void report(Object id, Object result) {
        if (id != null && result != null) {
            reports.put(id, result);
        }
    }

    public Object getReport(Object id) {
        return reports.get(id);
    }
}
