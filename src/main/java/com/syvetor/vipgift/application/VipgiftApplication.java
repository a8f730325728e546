/*
 * Keeps a static reference to itself and registers a supplier returning it with
 * RouterServiceManager. Only then does it create FullAppInit and run its initSdks.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

import unnamed.RouterServiceManager;

/** The app's Application: hands itself to the code through the router, then runs the start-up steps. */
public class VipgiftApplication extends Application {
    public static VipgiftApplication vipgiftApplication;
    /**
     * Null until onCreate runs.
     */
    private FullAppInit applicationProxy;

    @Override
    public void onCreate() {
        super.onCreate();
        vipgiftApplication = this;
        // Set before initSdks, so anything initSdks reaches through the router already finds the
        // supplier.
        RouterServiceManager.getInstance().setAppServiceSource(() -> this);
        applicationProxy = new FullAppInit(this);
        applicationProxy.initSdks();
    }

    public FullAppInit getApplicationProxy() {
        return applicationProxy;
    }
}
