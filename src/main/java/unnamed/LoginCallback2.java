/*
 * Receives a login result, either the user info or an error message.
 */
package unnamed;

import com.polestar.core.base.common.account.UserInfoBean;

public interface LoginCallback2 {
    void onUserInfo(UserInfoBean userInfoBean);

    void onError(String err);
}
