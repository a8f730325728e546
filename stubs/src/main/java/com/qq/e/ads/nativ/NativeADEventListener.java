/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): told of a self-rendered ad's exposure and clicks. */
package com.qq.e.ads.nativ;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();
}
