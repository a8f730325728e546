/*
 * A StarbabaServerError that also carries a status, which stays 0 until setStatus is called.
 */
package com.syvetor.business.net;

/**
 * 业务接口返回的错误，附带返回状态
 */
public class CommonServerError extends StarbabaServerError {
    private int status;

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
