/*
 * Runs the same permission request as DebugModelLauncher, but on grant it builds the full debug
 * panel from several menu builders. After the grant, groups are added in this order: an
 * environment group built inline, then the ad, info, route, provider, menu and DebugMenuBuilder
 * groups, and finally an entry that opens DebugToolsLauncher's tools panel. Denial handling
 * matches the other launchers: a toast, plus the denied dialog only on permanent denial.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.debugtools.DebugToolsManager;
import com.polestar.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void requestAndShow(Activity hostActivity) {

        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> onRationale(activity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Every group is created anew each time the grant callback runs, so
                        // reopening the panel rebuilds all items from current state instead of
                        // reusing earlier ones.
                        DebugModel infoModel = DebugInfoMenu.createInfoModel(hostActivity);
                        DebugModel router = new DebugCreateRoute().getDebugModel(hostActivity);
                        DebugModel providers = new DebugModelProvider().createDebugModel(hostActivity);
                        DebugModel adDebugger = new AdDebugMenu().createDebugModel(hostActivity);
                        DebugModel debugMenus = DebugMenu.createDebugModel(hostActivity);
                        DebugModel debugTool = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{})
                                , () -> DebugToolsLauncher.requestDebugTools(hostActivity)); // the tools group DebugModelLauncher builds

                        // The environment group is built here on the application context and holds
                        // one item from DebugMenu.createEnvironmentItem, while DebugMenuBuilder's
                        // group needs no activity at all.
                        DebugToolsManager.newInstance(AppContextProvider.getContext())
                                .addDebugModel(DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(DebugMenu.createEnvironmentItem(hostActivity)))
                                .addDebugModel(adDebugger)
                                .addDebugModel(infoModel)
                                .addDebugModel(router).addDebugModel(providers).addDebugModel(debugMenus).addDebugModel(DebugMenuBuilder.createDebugModel())
                                .addDebugModel(debugTool)
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only permanent denial opens the dialog; the short toast is shown
                        // whatever the denial kind.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContextProvider.showPermissionDeniedDialog(hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showShort(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Continuing with true sends the user straight back to the system prompt.
     */
    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }


}
