/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what a WeChat sign-in reports. */
package com.polestar.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWxCallback {
    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);
}
