/** Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e; served by no registry): one self-rendered ad (its rendering is the
 * caller's). Priced as GdtStandIn says; it advertises no app, so it has no app-registration details. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.GdtStandIn;

import java.util.Map;

public class NativeUnifiedADData {
    private final String posId;
    private final Map<String, Object> extraInfo;
    private boolean destroyed;
    private int winPrice;
    private int lossPrice;

    NativeUnifiedADData(String posId, Map<String, Object> extraInfo) {
        this.posId = posId;
        this.extraInfo = extraInfo;
    }

    public int getECPM() {
        return GdtStandIn.ECPM_CENTS;
    }

    public String getECPMLevel() {
        return GdtStandIn.ecpmLevel(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void sendWinNotification(int price) {
        this.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        this.lossPrice = price;
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
