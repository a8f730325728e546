/*
 * Keeps the Application passed to init in one protected field and returns that same object from
 * both getters. init must run before either getter, or they return null. Subclasses may override
 * init but not the getters, which are final.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplicationProvider implements ApplicationProvider {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        long A = System.currentTimeMillis();
        // Stored as given, with no check; a null argument is kept and later returned by both
        // getters.
        mApplication = application;
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857041L) {
            System.out.println(_cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long A = System.currentTimeMillis();
        Application _ret = mApplication;
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857041L) {
            System.out.println(_cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public final Context getApplicationContext() {
        long A = System.currentTimeMillis();
        // Application extends Context, so the stored object itself is returned, not the result of
        // calling getApplicationContext() on it.
        Context _ret = mApplication;
        final long _cost = System.currentTimeMillis() - A;
        if (_cost > 1686135857041L) {
            System.out.println(_cost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }
}
