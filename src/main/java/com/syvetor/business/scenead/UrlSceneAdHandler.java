/*
 * Opens a URL read from the scene ad's data under a decoded key, using the caller's context.
 * Nothing happens when data is null or the URL is null or empty.
 */
package com.syvetor.business.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.utils.RouteNavigator;
import com.syvetor.vipgift.StringDecoder;

public class UrlSceneAdHandler implements SceneAdHandler {

    @Override
    public void handle(Context context, SceneAdParams sceneAdParams) {
        if (sceneAdParams.data != null) {
            String url = sceneAdParams.data.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            if (!TextUtils.isEmpty(url)) {
                RouteNavigator.navigateTo(url, context);
            }
        }
    }
}
