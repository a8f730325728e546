/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the settings page: a list of the entries the bean turns on. */
package com.polestar.core.support.functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.support.functions.setting.SettingBean;

import java.util.ArrayList;
import java.util.List;

public final class SettingLauncher {

    private SettingLauncher() {
    }

    /** The entries the bean turns on, in page order. */
    public static List<String> entries(SettingBean bean) {
        List<String> list = new ArrayList<>();
        if (bean.isShowPrivacy()) list.add("privacy");
        if (bean.isShowUserTerm()) list.add("userTerm");
        if (bean.isShowSDKList()) list.add("sdkList");
        if (bean.isShowPermission()) list.add("permission");
        if (bean.isShowRollback()) list.add("rollback");
        if (bean.isShowFeedback()) list.add("feedback");
        if (bean.isShowLogoutAccount()) list.add("logoutAccount");
        if (bean.isShowPushMessage()) list.add("pushMessage");
        return list;
    }

    public static void launch(Context context, SettingBean bean) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null || bean == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(entries(bean).toArray(new String[0]), null)
                .setNegativeButton("Close", null)
                .show();
    }
}
