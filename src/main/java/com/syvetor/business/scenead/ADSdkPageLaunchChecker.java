/*
 * Holds back runnables while interception is on and replays them when it is switched off.
 * interceptRun ignores this instance's own state. It fetches the interceptor registered in
 * AppSettings and delegates only when that is an ADSdkPageLaunchChecker. setIsIntercept(false)
 * runs queued runnables in insertion order on the calling thread.
 */
package com.syvetor.business.scenead;

import com.syvetor.business.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

import unnamed.RunInterceptor;

public class ADSdkPageLaunchChecker implements RunInterceptor<Runnable>{
    private List<Runnable> mAdSdkPageLauncherCache;
    private boolean mIsIntercept = false;

    @Override
    public boolean interceptRun(Runnable runnable) {
        RunInterceptor checker = AppSettings.getInstance().getLaunchInterceptor();
        // Returns false, meaning do not intercept, when no interceptor is registered or it is some
        // other RunInterceptor type.
        if (checker != null) {
            if (checker instanceof ADSdkPageLaunchChecker) {
                return ((ADSdkPageLaunchChecker) checker).check(runnable);
            }
        }
        return false;
    }

    public void setIsIntercept(boolean isIntercept) {
        // Turning interception on only sets the flag; queued work is released only when it is set
        // to false, and with an empty queue that does nothing.
        mIsIntercept = isIntercept;
        if (!isIntercept) {
            run();
        }
    }

    public boolean check(Runnable runnable) {
        if (this.mIsIntercept) {
            add(runnable);
            return true;
        }
        return false;
    }

    private void add(Runnable runnable) {
        synchronized (this) {
            if (this.mAdSdkPageLauncherCache == null) {
                this.mAdSdkPageLauncherCache = new ArrayList<>();
            }
            mAdSdkPageLauncherCache.add(runnable);
        }
    }

    private void run() {
        // The lock stays held while the runnables execute, so an add from another thread waits
        // until the whole batch has run and been cleared.
        synchronized (this) {
            if (mAdSdkPageLauncherCache == null){
                return;
            }
            for (Runnable runnable : mAdSdkPageLauncherCache) {
                if (runnable != null){
                    runnable.run();
                }
            }
            mAdSdkPageLauncherCache.clear();
        }
    }
}
