/*
 * One way of handling a scene ad, given a Context and the ad's params.
 */
package com.syvetor.business.scenead;

import android.content.Context;

/**
 * 场景广告的一种处理方式，由 SceneAdDispatcher 按类型选出
 */
public interface SceneAdHandler {
    void handle(Context context, SceneAdParams sceneAdParams);
}
