/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what an Alipay sign-in reports. */
package com.polestar.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String message);
}
