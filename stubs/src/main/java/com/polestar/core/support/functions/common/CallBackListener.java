/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a successful answer. */
package com.polestar.core.support.functions.common;

public interface CallBackListener<T> {
    void onSuccess(T result);
}
