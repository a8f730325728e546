/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a failed answer. */
package com.polestar.core.support.functions.common;

public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
