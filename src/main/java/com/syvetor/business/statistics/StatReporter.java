package com.syvetor.business.statistics;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

    public static void reportString(String txtDetail) {
        try {
            JSONObject paramInfo = new JSONObject();

            paramInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), txtDetail);

            AnalyticsHelper.setProfile(paramInfo, false);
        } catch (Exception exItem) {
        }
    }

    public static void reportText(String txtPart) {
        try {
            JSONObject paramInfo = new JSONObject();
            paramInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), txtPart);
            AnalyticsHelper.setProfile(paramInfo, false);
        } catch (Exception exItem) {
        }
    }

    public static void reportFlag(boolean isEnabled) {
        try {
            JSONObject paramInfo = new JSONObject();
            paramInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
            AnalyticsHelper.setProfile(paramInfo, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
