/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a result code and message. */
package com.polestar.core.support.functions.common;

import com.android.volley.VolleyError;
import com.polestar.core.base.net.StarbabaServerError;

public class CommonResp {
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The code and message of a failed request (the HTTP status, or the server's code). */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof StarbabaServerError) {
            return new CommonResp(((StarbabaServerError) error).getErrorCode(), error.getMessage());
        }
        int status = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new CommonResp(status, error != null ? error.getMessage() : null);
    }
}
