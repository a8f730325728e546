/*
 * Builds a read-only debug page of copyable diagnostic values: channels, user ids, the request
 * device id, a cached settings number, the version code, the local IP, the OAID, the common
 * request JSON and the system flag state. createInfoModel reads each value once, and
 * createCopyItem wraps each value with its title. The items are then appended to one DebugModel in
 * an order that differs from the order the values are read. Shown values do not refresh, so
 * calling createInfoModel again is the way to see current data.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.AppUtils2;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.IpAddressUtils;
import com.syvetor.business.utils.SystemFlagChecker;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.MdidInfo;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.AppConstants;
import unnamed.ChannelResolver;
import unnamed.LoginResult;
import unnamed.RouterServiceManager;

/**
 * Package-private, so only classes in this debug package can build the info page.
 */
class DebugInfoMenu {

    /**
     * Every value is gathered on the calling thread before the model is returned, and the
     * appendItem chain at the end alone decides the display order.
     */
    static DebugModel createInfoModel(Activity activity) {
        DebugModelItem channelItem = createCopyItem(ChannelResolver.getChannel(AppContextProvider.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or null account user id falls back to a decoded placeholder, so the copy item
        // still has text to show.
        DebugModelItem deviceIdItem = createCopyItem((TextUtils.isEmpty(NetRequestParams.getAccountUserId())) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : NetRequestParams.getAccountUserId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback stays unless both the user info and its userId are non-null, so a
        // logged-out state shows the placeholder instead of failing.
        String def = StringDecoder.decode(new byte[]{}, new byte[]{});
        LoginResult userInfo = RouterServiceManager.getInstance().getAccountService()
                .getUserInfo();
        if (userInfo != null) {
            if (userInfo.userId != null) {
                def = userInfo.userId;
            }
        }
        DebugModelItem accountUserIdItem = createCopyItem(def, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The title tells whether the request device id is the Android id
        String androidTitleId;
        // Only the title varies here: the value shown below is always the request device id,
        // whichever branch is taken.
        if (DeviceUtils.getAndroidId(AppContextProvider.getContext()).equals(NetRequestParams.getDeviceId(AppContextProvider.getContext())))
            androidTitleId = StringDecoder.decode(new byte[]{}, new byte[]{});
        else
            androidTitleId = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem androidId = createCopyItem(NetRequestParams.getDeviceId(AppContextProvider.getContext()), androidTitleId);
        DebugModelItem cacheConfigVersion = createCopyItem(String.valueOf(AppSettings.getInstance().getCachedInt()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = AppContextProvider.getContext();
        DebugModelItem versionCode = createCopyItem(String.valueOf(AppUtils2.getVersionCode(context, context.getPackageName())), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem ipAddress = createCopyItem(IpAddressUtils.getLocalIpAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        MdidInfo mdidInfo = AdCoreConfig.getMdidInfo();
        // The OAID falls back to an empty string when either the MDID info or its OAID is null, so
        // the item never holds null.
        DebugModelItem oaid = createCopyItem(mdidInfo != null && mdidInfo.getOaid() != null ? mdidInfo.getOaid() : "", StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem accountWebUserId = createCopyItem(RouterServiceManager.getInstance().getAccountService().getUserId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem appChannel = createCopyItem(AppConstants.CHANNEL, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The whole set of common request parameters becomes one JSON string, so it can be copied
        // in a single action.
        DebugModelItem commonJson = createCopyItem(NetRequestParams.buildCommonJson(context).toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Either of two decoded labels is shown, depending on whether the system flag check
        // reports true.
        DebugModelItem systemFlag = createCopyItem((SystemFlagChecker.isSystemFlagEnabled()) ?
                StringDecoder.decode(new byte[]{-82, -1, 124, 118, 21}, new byte[]{}) :
                StringDecoder.decode(new byte[]{-83, -28, 122, 107, 19}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


        return DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(appChannel)
                .appendItem(systemFlag)
                .appendItem(channelItem)
                .appendItem(accountWebUserId)
                .appendItem(cacheConfigVersion)
                .appendItem(versionCode)
                .appendItem(deviceIdItem)
                .appendItem(accountUserIdItem)
                .appendItem(androidId)
                .appendItem(oaid)
                .appendItem(ipAddress)
                .appendItem(commonJson)
                ;
    }

    /**
     * Both strings are captured as finals in an ISettingCopy callback that returns them unchanged,
     * so the item keeps the values read at build time.
     */
    private static DebugModelItem createCopyItem(final String def, final String showTitle) {
        return new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return def;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
