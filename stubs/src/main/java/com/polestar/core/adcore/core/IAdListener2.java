/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the listener with error details. */
package com.polestar.core.adcore.core;

import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.core.bean.a;

public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(a extraReward);
}
