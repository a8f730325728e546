/*
 * Maps a scene ad's type string to a handler, and routes and tracks by id. resolve checks the type
 * against three decoded strings in turn and returns a new Report, App or Url handler for the first
 * match. It returns null for null params, a null type or no match, so callers must null-check.
 * routeAndTrack navigates through ARouter with two string extras, the second a JSON object holding
 * tId. It then sends a SensorsData event that maps KeyCatalog.mutableTextZ to tId.
 */
package com.syvetor.business.scenead;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.statistics.KeyCatalog;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneAdDispatcher {
    public SceneAdHandler resolve(SceneAdParams params) {
        if (params == null || params.type == null) {
            return null;
        }
        String type = params.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new ReportSceneAdHandler();
        }
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new AppSceneAdHandler();
        }
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new UrlSceneAdHandler();
        }
        return null;
    }

    public static void routeAndTrack(String tId){
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObj.toString()).navigation();

        JSONObject obj = new JSONObject();
        try {
            obj.put(KeyCatalog.mutableTextZ, tId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
    }
}
