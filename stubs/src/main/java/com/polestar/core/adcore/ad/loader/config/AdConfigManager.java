/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the position configurations the host knows (registered by the app or a test; no server). */
package com.polestar.core.adcore.ad.loader.config;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static volatile boolean shareEnabled;
    private static volatile Double shareRatio;

    private final Map<String, PositionConfigBean> positionConfigs = new ConcurrentHashMap<>();
    private final Map<String, AdSource> sources = new ConcurrentHashMap<>();
    private volatile int configVersion;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static boolean isShareEnabled() {
        return shareEnabled;
    }

    public static Double getShareRatio() {
        return shareRatio;
    }

    public static void setShare(boolean enabled, Double ratio) {
        shareEnabled = enabled;
        shareRatio = ratio;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public void putPositionConfig(String adPosition, PositionConfigBean config) {
        config.setAdPosId(adPosition);
        positionConfigs.put(adPosition, config);
        configVersion++;
    }

    public PositionConfigBean getPositionConfig(String adPosition) {
        return adPosition != null ? positionConfigs.get(adPosition) : null;
    }

    public void putSource(AdSource source) {
        sources.put(source.getSourceType(), source);
    }

    public AdSource getSource(String sourceType) {
        AdSource source = sources.get(sourceType != null ? sourceType : "");
        return source != null ? source : new AdSource(sourceType);
    }
}
