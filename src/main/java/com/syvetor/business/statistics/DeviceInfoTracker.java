package com.syvetor.business.statistics;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备信息收集
 */
public class DeviceInfoTracker {

    // 使用私有构造函数隐藏了 DeviceInfoTracker 类的构造函数，以防止在类外部直接实例化它
    private DeviceInfoTracker() {
    }

    /**
     * 收集设备信息
     */
    public static void trackDeviceInfo() {
        try {
            final Map<String, String> deviceInfo = AppContextProvider.getInstalledAppNames(AppContextProvider.getContext());

            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new JSONArray(deviceInfo.keySet()));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new JSONArray(deviceInfo.values()));

            SensorsDataAPI.sharedInstance()
                    .track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        } catch (Exception exItem) {
            exItem.printStackTrace();
        }
    }

}
