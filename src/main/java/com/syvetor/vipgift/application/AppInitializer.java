/*
 * Holds the Application given at construction for subclasses to use when initSdks runs; the base
 * class calls nothing itself.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

/** Base of the application's start-up steps: each subclass initialises its SDKs in {@link #initSdks()}. */
public abstract class AppInitializer {
    protected final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    public abstract void initSdks();
}
