/*
 * A single callback method that receives each display state as a JSON string.
 */
package com.syvetor.business.cocos.feed_display_support;

/**
 * 广告展示过程的回调：每个状态变化以 JSON 字符串交给调用方
 */
public interface AdDisplayCallback {
    void call(String result);
}
