/*
 * Builds the action bar's icon menu from a JSON string. Each parsed item becomes an ImageView that
 * routes to its URL through ARouter when tapped. An optional trailing icon opens an
 * ActionBarMenuWindow listing the children of the info object. All icons share one set of layout
 * params, and the dropdown is created on the first render that has children, then kept.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.ContentChild;
import unnamed.ContentGroup;
import unnamed.ContentItem;

public class ActionBarMenuController {
    private final Context context;
    private final LinearLayout.LayoutParams itemLayoutParams;
    private ActionBarMenuWindow menuWindow;

    public ActionBarMenuController(Context context) {
        this.context = context;
        this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every icon gets a 10dp right gap and is centred vertically in the bar.
        this.itemLayoutParams.rightMargin = DisplayUtils.dp2px(10.0f);
        this.itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    }

    //控制菜单显示
    public void renderMenu(final LinearLayout layout, String actionBarMenu) {
        if (layout == null) {
            return;
        }
        // Views are removed before the null check, so a null menu string leaves the bar empty.
        layout.removeAllViews();
        if (actionBarMenu == null || itemLayoutParams == null) {
            return;
        }
        // A parse failure from fastjson propagates to the caller.
        ContentGroup group = JSON.parseObject(actionBarMenu, ContentGroup.class);
        for (final ContentChild child : group.getItems()) {
            ImageView childItem = new ImageView(context);
            layout.addView(childItem, itemLayoutParams);
            childItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from parsing or routing the URL is swallowed, so a bad route
                    // makes the tap do nothing.
                    try { ARouter.getInstance().build(Uri.parse(child.getRouteUrl())).navigation(); } catch (Exception ignored) {}
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            Glide.with(context).load(child.getIconUrl()).into(childItem);
        }
        ContentItem info = group.getInfo();
        // With no info object, or no children or an empty list of them, no overflow icon is added.
        if (info == null || info.getChildren() == null) {
            return;
        }
        ArrayList<ContentChild> items = info.getChildren();
        if (items.isEmpty()) {
            return;
        }
        ImageView child = new ImageView(context);
        layout.addView(child, itemLayoutParams);
        // Items are set only when the window is created, so later renders keep the first children
        // list.
        if (menuWindow == null) {
            menuWindow = new ActionBarMenuWindow(context);
            menuWindow.setItems(items);
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same offset scheme as the button bar, but at 80%. A 300px window and a 50px icon
                // give -300 + 40 = -260.
                menuWindow.showAsDropDown(v, -menuWindow.getWidth() +
                        (int)(child.getWidth() * 0.8f), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The overflow icon image is loaded from the info object's title value.
        Glide.with(context).load(info.getTitle()).into(child);
    }
}
