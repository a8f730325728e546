/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): an ad network as the framework knows it. */
package com.polestar.core.adcore.ad.source;

public class AdSource {
    private final String sourceType;
    private String appId;

    public AdSource(String sourceType) {
        this.sourceType = sourceType != null ? sourceType : "";
    }

    public AdSource(String sourceType, String appId) {
        this(sourceType);
        this.appId = appId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
