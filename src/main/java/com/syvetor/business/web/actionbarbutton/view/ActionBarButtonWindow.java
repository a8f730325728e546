/*
 * Popup that lists title bar buttons as rows of text in an inflated container, one TextView per
 * button, and reports a tapped row by its index. Each setButtons call rebuilds the rows and
 * replaces the listener. showAsDropDown and dismiss swallow any exception PopupWindow throws.
 * release dismisses the popup, empties it and drops the listener once the owner is done.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

/**
 * “更多”弹窗：每个按钮一行文字，点了交给 ActionButtonListener 并清掉红点
 */
public class ActionBarButtonWindow extends PopupWindow {
    private final Context context;
    private ViewGroup container;
    private ActionButtonListener listener;

    public ActionBarButtonWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(container);
    }

    public void setButtons(final List<ActionBarButtonBean> buttons, ActionButtonListener buttonListener) {
        this.listener = buttonListener;
        // Old rows are removed first so repeated calls do not stack rows. A null list leaves the
        // popup empty, although the listener is still stored.
        container.removeAllViews();
        if (buttons == null) {
            return;
        }
        Resources resources = context.getResources();
        ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));
        for (int i = 0; i < buttons.size(); i++) {
            final ActionBarButtonBean button = buttons.get(i);
            // Copied into a final local so each row's handler reports its own position; for
            // example, the third row always calls onButtonClick(2).
            final int index = i;
            TextView item = new TextView(context);
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_pop_setting_title_text_size));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextColor(resources.getColor(R.color.common_action_title_text_color));
            item.setText(button.getText());
            container.addView(item, itemLayoutParams);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback. The listener field is read at tap time, so a
                    // later setButtons or release changes who gets told.
                    dismiss();
                    button.clearRedPoint();
                    if (listener != null) {
                        listener.onButtonClick(index);
                    }
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        try { super.showAsDropDown(anchor, xOffset, yOffset); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void dismiss() {
        try { super.dismiss(); } catch (Exception e) { e.printStackTrace(); }
    }

    public void release() {
        dismiss();
        listener = null;
        container.removeAllViews();
    }
}
