/*
 * Handles a scene ad by navigating to UrlBuilder's encoded URL. It ignores both arguments and uses
 * the context from AppContextProvider instead.
 */
package com.syvetor.business.scenead;

import android.content.Context;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.RouteNavigator;

import unnamed.UrlBuilder;

public class AppSceneAdHandler implements SceneAdHandler {
    @Override
    public void handle(Context context, SceneAdParams sceneAdParams) {
        RouteNavigator.navigateTo(UrlBuilder.getEncodedTUrl(), AppContextProvider.getContext());
    }
}
