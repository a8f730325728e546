/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the result of a WeChat authorisation. */
package com.polestar.core.base.beans.wx;

public class WxLoginResult {
    private final int resultCode;
    private final String message;

    public WxLoginResult(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
