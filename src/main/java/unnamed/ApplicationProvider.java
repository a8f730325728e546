/*
 * Contract for holding the process Application: init stores it, and the two getters return it as
 * Application or as Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

    /**
     * 初始化
     */
    void init(Application application);

    /**
     * 获取Application对象.
     */
    Application getApplication();

    /**
     * 获取Context对象.
     */
    Context getApplicationContext();
}
