/*
 * Weixin login and logout entry points, implemented by LoginManager.
 */
package unnamed;

import android.content.Context;

public interface WeixinLoginApi {
    void loginWeixin(Context context, TaskListener taskListener);
    void logoutWeixin(Context context, TaskListener taskListener);
}
