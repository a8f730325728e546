/*
 * Builds a debug panel group with one editable item: the user types a route, taps the open button,
 * and the text goes to RouteHelper.handleRoute. The last opened route is kept in this object and
 * shown as the item's default, so reopening the dialog prefills it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.main.R;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.RouteHelper;

/**
 * Debug group that opens a typed route through the app's own route handling ({@link RouteHelper#handleRoute}).
 */
public class DebugCreateRoute {

    /**
     * Starts empty and is replaced only by a non-empty route that was opened; it lasts as long as
     * this instance.
     */
    private String lastRoute = "";

    public DebugModel getDebugModel(Activity activity) {
        DebugModelItem routeItem = new DebugModelItemEditFac().b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return activity.getString(R.string.debug_route_title);
            }

            @Override
            public String editDialogTitleShow() {
                return activity.getString(R.string.debug_route_dialog_title);
            }

            @Override
            public String rightButtonShow() {
                return activity.getString(R.string.debug_route_open);
            }

            @Override
            public String defaultValue() {
                return lastRoute;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.show(context, activity.getString(R.string.debug_route_empty));
                    // Returning false after the toast marks the input as not accepted, and nothing
                    // is routed.
                    return false;
                }
                lastRoute = value;
                RouteHelper.handleRoute(context, value);
                return true;
            }
        });
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_route_group)).appendItem(routeItem);
    }
}
