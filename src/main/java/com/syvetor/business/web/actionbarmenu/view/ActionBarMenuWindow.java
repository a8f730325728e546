/*
 * A dropdown popup listing titled entries; each entry opens its route through ARouter when tapped.
 * The constructor fixes the width from a dimension resource and inflates the content container,
 * which setItems later fills. showAsDropDown and dismiss wrap the platform calls and print any
 * exception instead of rethrowing it.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.ContentChild;

public class ActionBarMenuWindow extends PopupWindow {
    private final Context context;
    private ViewGroup container;
    private ViewGroup.LayoutParams itemLayoutParams;

    public ActionBarMenuWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // A non-null background drawable is set because older PopupWindow versions need one before
        // outside taps or back can dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setupViews();
    }

    private void setupViews() {
        Resources resources = context.getResources();
        // Every row fills the popup width at a fixed item height taken from resources.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(container);
    }

    public void setItems(ArrayList<ContentChild> items) {
        // Rows are replaced, not appended, and a null list leaves the popup empty.
        container.removeAllViews();
        if (items == null || itemLayoutParams == null) {
            return;
        }
        Resources resources = context.getResources();
        for (final ContentChild item : items) {
            TextView child = new TextView(context);
            // Uses pixel units because getDimension has already converted the value to pixels.
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_pop_setting_title_text_size));
            child.setGravity(Gravity.CENTER_VERTICAL);
            child.setTextColor(resources.getColor(R.color.common_action_title_text_color));
            container.addView(child, itemLayoutParams);
            child.setText(item.getTitle());
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions from parsing or navigation are dropped, so a bad route makes the
                    // tap do nothing.
                    try { ARouter.getInstance().build(Uri.parse(item.getRouteUrl())).navigation(); } catch (Exception ignored) {}
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        // If showing throws, for example when the anchor's window is gone, the trace is printed
        // and the popup stays hidden.
        try { super.showAsDropDown(anchor, xOffset, yOffset); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void dismiss() {
        try { super.dismiss(); } catch (Exception e) { e.printStackTrace(); }
    }
}
