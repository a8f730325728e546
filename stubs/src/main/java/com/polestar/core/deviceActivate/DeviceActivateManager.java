/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * activates the device locally (no server): it keeps the nature flag (a natural install unless told otherwise), counts
 * activations and answers code 200 with the channel the app set; report keeps the results the app reports back. */
package com.polestar.core.deviceActivate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceActivateManager {
    public static final int CODE_OK = 200;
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
        bean.code = CODE_OK;
        bean.isNatureChannel = nature;
        bean.activityChannel = channel;
        bean.attributionCount = activations++;
        activateBean = bean;
        if (callback != null) {
            callback.onSuccess(bean);
        }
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
