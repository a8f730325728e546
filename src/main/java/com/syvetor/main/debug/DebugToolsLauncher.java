/*
 * Asks for one permission and then shows a panel with a device and account info group, plus an
 * entry that opens DebugPanel. buildDebugModel collects device ids, login IP and city, channel,
 * activation fields and version code as copyable items made through DebugModelItemCopyFac. Some
 * items hold values captured at build time, and others read their value each time it is requested.
 * The class is package-private and is reached from the other launchers' tools entries.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.debugtools.DebugToolsManager;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.polestar.core.deviceActivate.DeviceActivateBean;
import com.polestar.core.deviceActivate.DeviceActivateManager;

import java.util.List;

import unnamed.DeviceInfo;

class DebugToolsLauncher {

    static void requestDebugTools(Activity hostActivity) {
        // The rationale hook continues the request immediately, and the request screen is made
        // full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, request) -> onRationale(activity, request)).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> granted) {
                // The manager uses AdCoreConfig's application instead of AppContextProvider, and
                // buildDebugModel runs only after the grant.
                DebugToolsManager.newInstance(AdCoreConfig.getApplication())
                        .addDebugModel(buildDebugModel(hostActivity))
                        .addDebugModel(DebugModel.newDebugModel(hostActivity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> openDebugPanel(hostActivity)))
                        .show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Unlike the other launchers, denial here never opens the denied dialog, even when
                // permanent, and the toast comes from the core library's ToastUtils.
                com.polestar.core.base.utils.toast.ToastUtils.showShort(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }).theme(ScreenUtils::setFullScreen).request();
    }

    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    /**
     * Any exception from building or showing DebugPanel is caught and printed, so it does not
     * leave the item's click callback.
     */
    private static void openDebugPanel(Activity activity) {
        try {
            new DebugPanel(activity).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static DebugModel buildDebugModel(Activity activity) {
        // Items from createItem keep the value read at this moment and do not change while the
        // panel stays open.
        DebugModelItem itemAid = createItem(AdCoreConfig.getProductId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title differs depending on whether the device id equals the Android id
        String s = DeviceInfo.getDeviceId(AdCoreConfig.getApplication()).equals(DeviceInfo.getAndroidId(AdCoreConfig.getApplication())) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem itemDid = createItem(DeviceInfo.getDeviceId(AdCoreConfig.getApplication()), s);
        DebugModelItem itemIp = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                // The login result is read each time defaultValue is called, so an IP can appear
                // after login without rebuilding the group. Without a result, fixed text is
                // returned; otherwise the text is the current IP, a newline, then the city.
                IUserService service = ServiceLocator.getService(IUserService.class);
                WxUserLoginResult wxUserInfo = service.getWxUserInfo();
                if (wxUserInfo == null) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });
        DebugModelItem itemOaid = createItem(AdCoreConfig.getDeviceIdentifiers().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem itemCdid = createItem(AdCoreConfig.getDeviceIdentifiers().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem itemSpm = createItem(AdCoreConfig.getCurrentChannel(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bean is read once here and captured by the three items below. If it is null now,
        // they keep showing the fallback text even if activation finishes later; if not, their
        // fields are read at each call.
        DeviceActivateBean deviceActivateBean = DeviceActivateManager.getInstance().getActivateBean();
        DebugModelItem natureChannelItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // The activation flag is turned into text with String.valueOf.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.isNatureChannel);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem itemCh = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.activityChannel;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem itemCk = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.winningIdea;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });
        // The version code is read once and turned into text, like the other createItem values.
        DebugModelItem itemAn = createItem(String.valueOf(AdCoreConfig.getVersionCode()), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The append order differs from the build order: the device id comes first and the product
        // id fifth, though the product id item was created first.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemDid)
                .appendItem(itemIp)
                .appendItem(itemOaid)
                .appendItem(itemCdid)
                .appendItem(itemAid)
                .appendItem(itemSpm)
                .appendItem(natureChannelItem)
                .appendItem(itemCh)
                .appendItem(itemCk)
                .appendItem(itemAn);
    }

    /**
     * Wraps a fixed value and title in a copyable item. The final parameters let the anonymous
     * class capture them, and the same two strings are returned on every call.
     */
    private static DebugModelItem createItem(final String defaultData, final String showTitle) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                return defaultData;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }

        });
    }

}
