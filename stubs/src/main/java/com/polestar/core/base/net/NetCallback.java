/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the answer of a request. */
package com.polestar.core.base.net;

public interface NetCallback<T> extends ResponseCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
