/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the network app ids the framework was configured with. */
package com.polestar.core.adcore.core;

public class AdSdkParams {
    private static final AdSdkParams INSTANCE = new AdSdkParams();

    public static AdSdkParams getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppId() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }
}
