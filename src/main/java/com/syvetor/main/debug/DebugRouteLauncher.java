/*
 * Keeps a host activity and, after one permission is granted, shows a panel with only the
 * environment switch item from DebugMenu. If the permission is denied, a toast appears, with the
 * denied dialog first when the denial is permanent. A static helper labels the current network
 * base URL by comparing it with a fixed set of URLs. The helper needs no instance or permission
 * and can be called on its own.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.debugtools.DebugToolsManager;
import com.polestar.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.AppConstants;

public class DebugRouteLauncher {

    /**
     * Used by both callbacks; inside the rationale lambda in show, the parameter named activity
     * hides this field, but the callbacks refer to the field.
     */
    private Activity activity;

    public DebugRouteLauncher(Activity hostActivity) {
        this.activity = hostActivity;
    }

    public void show() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> onRationale(activity, shouldRequest)).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The item is built with the stored host activity, while the model and manager use
                // the application context.
                DebugModel environment = DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .appendItem(DebugMenu.createEnvironmentItem(activity));
                DebugToolsManager.newInstance(AppContextProvider.getContext())
                        .addDebugModel(environment).show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    AppContextProvider.showPermissionDeniedDialog(activity,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils.showShort(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Continuing with true asks again at once without an explanation screen.
     */
    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    // Maps the current base URL to a display label; unknown URLs give an empty string
    public static String getNetworkEnvironment() {
        String baseUrl = NetRequestParams.getBaseUrl(true);
        // Each branch calls equals on the constant with baseUrl as the argument, so a null baseUrl
        // matches nothing and ends in the empty-string branch. The first match wins, so if two
        // constants were equal, the earlier label would be returned.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants.BASE_URL.equals(baseUrl)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }


}
