/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): the self-rendered ads' load listener. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeUnifiedADData> ads);
}
