/*
 * A VolleyError carrying a server error code and message. The code defaults to 0, and getMessage
 * prefers a message given to setMessage over the detail passed to the constructor.
 */
package com.syvetor.business.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误（错误码与提示信息）
 */
public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public StarbabaServerError() {
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
