/*
 * Turns a scene ad into a route request. It builds a JSON object holding one decoded key set to a
 * decoded value, and adds sceneAdParams.data under a second decoded key when data is non-null. The
 * serialized JSON then goes to RouteHelper.handleRoute with the application context. A
 * JSONException skips the route call.
 */
package com.syvetor.business.scenead;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RouteHelper;

public class ReportSceneAdHandler implements SceneAdHandler {
    @Override
    public void handle(Context context, SceneAdParams sceneAdParams) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            if (sceneAdParams.data != null) {
                dataObj.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), sceneAdParams.data);
            }
            RouteHelper.handleRoute(context.getApplicationContext(), dataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
