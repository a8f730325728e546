/*
 * Two argument-less outcomes, so callers learn nothing beyond success or failure.
 */
package com.syvetor.vipgift;

/** Result of the launch's device activation. */
public interface LaunchCallback {

    void onSuccess();

    void onFailure();
}
