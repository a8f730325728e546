/*
 * Base analytics setup that FullAppInit extends. initSdks fixes the global debug switch from
 * debugEnabled, which is always false here, and ties Umeng logging to it. It then pre-initialises
 * Umeng with the manifest app key and resolved channel, turns on automatic page collection, and
 * installs a DebugLog filter.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.ChannelResolver;
import com.syvetor.business.utils.DebugLog;
import unnamed.GlobalSwitch;
import unnamed.LogConfig;
import unnamed.LogFilter;

public class MobclickInit extends AppInitializer {
    private final boolean debugEnabled;

    public MobclickInit(Application application) {
        super(application);
        debugEnabled = false;
    }

    @Override
    public void initSdks() {
        // GlobalSwitch is set first because the next line and FullAppInit's later checks all read
        // GlobalSwitch.isEnabled().
        GlobalSwitch.setEnabled(debugEnabled);
        UMConfigure.setLogEnabled(GlobalSwitch.isEnabled());
        final String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String channel = String.valueOf(ChannelResolver.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        LogConfig logConfig = LogConfig.builder()
                .setEnabled(false).setLevel(0).setMaxLength(7).setTag(
                        StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        DebugLog.setFilter(new LogFilter(logConfig) {
            @Override
            public boolean shouldLog(int priority, String tag) {
                // Returning false drops every message regardless of priority, tag or the LogConfig
                // given to the super constructor.
                return false;
            }
        });
    }
}
