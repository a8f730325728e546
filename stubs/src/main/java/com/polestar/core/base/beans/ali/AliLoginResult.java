/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the result of an Alipay sign-in. */
package com.polestar.core.base.beans.ali;

public class AliLoginResult {
    private String userId;
    private String authCode;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
