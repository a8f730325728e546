/*
 * Reports how a Lottie animation load ended: success or failure.
 */
package com.syvetor.business.utils;

/**
 * Lottie 动画加载结果回调
 */
public interface LottieLoadCallback {

    void onSuccess();

    void onFailure();
}
