/*
 * getApplication is the only member; implementations decide where the Application comes from.
 */
package com.syvetor.business.router.app;

import android.app.Application;

/** Hands the running Application to the code that has no Context of its own. */
public interface AppServiceSource {

    Application getApplication();
}
