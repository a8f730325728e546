/*
 * Renders a web page's action-bar buttons into a LinearLayout and sends taps back to the page as
 * JavaScript. renderButtons stores the list, container and web view in fields that onButtonClick
 * reads later, so it must run before any click. It then builds one of two layouts: a single "more"
 * entry that opens an ActionBarButtonWindow dropdown, or one inflated row per button. Both layouts
 * end in onButtonClick, which runs the tapped button's script and updates red-dot markers. After
 * release clears the web view, onButtonClick does nothing.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.business.R;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Hands itself to the dropdown window in setButtons, so taps inside the window and taps on inline
 * rows share one onButtonClick.
 */
public class ActionBarButtonController implements ActionButtonListener{
    public Context context;
    public ActionBarButtonList buttonList;
    private LinearLayout container;
    private BaseWebView webView;
    private ActionBarButtonWindow buttonWindow;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    //控制button显示
    public void renderButtons(ActionBarButtonList buttonList, LinearLayout container, BaseWebView webView) {
        this.buttonList = buttonList;
        this.webView = webView;
        this.container = container;
        // Clearing first makes a repeat render replace the old views instead of appending to them.
        // In "more" mode, child 0 of the container is later taken to be the "more" entry.
        container.removeAllViews();
        // Counts in step with the position in buttonList.getButtons(). It is stored as each row's
        // tag so the click handler can find the bean again.
        int index = 0;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (buttonList.isMoreType()) {
            final RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more, null);
            container.addView(moreLayout);
            if (buttonList.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            // The window is built once and reused across renders; each render only refreshes its
            // button set.
            if (buttonWindow == null) {
                buttonWindow = new ActionBarButtonWindow(this.context);
            }
            buttonWindow.setButtons(buttonList.getButtons(), this);

            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the popup left by its own width, then right by 30% of the anchor
                    // width, so its right edge lands inside the anchor. For example, a 300px
                    // window and a 100px anchor give -300 + 30 = -270.
                    buttonWindow.showAsDropDown(moreLayout, -buttonWindow.getWidth() +
                            (int)(moreLayout.getWidth() * 0.3f), 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            for (final ActionBarButtonBean buttonBean : buttonList.getButtons()) {
                final RelativeLayout buttonLayout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button, null);
                container.addView(buttonLayout);
                // Type 0 shows only the image from src and type 1 shows only text from src. Any
                // other value shows the src image together with getText in text2.
                if (buttonBean.getType() == 0) {
                    Glide.with(buttonLayout.getContext())
                            .load(buttonBean.getSrc())
                            .into((ImageView)buttonLayout.findViewById(R.id.icon));
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (buttonBean.getType() == 1) {
                    ((TextView)buttonLayout.findViewById(R.id.text)).setText(buttonBean.getSrc());
                    buttonLayout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    Glide.with(buttonLayout.getContext())
                            .load(buttonBean.getSrc())
                            .into((ImageView)buttonLayout.findViewById(R.id.icon));
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView)buttonLayout.findViewById(R.id.text2)).setText(buttonBean.getText());
                    buttonLayout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }
                // Each row's dot follows its own bean. The "more" entry instead follows the
                // list-level flag.
                if (buttonBean.hasRedPoint()) {
                    buttonLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                //设置点击事件
                buttonLayout.setTag(index);
                buttonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position stored in setTag, so the handler does not depend on
                        // the loop variable.
                        int index = (int) v.getTag();
                        onButtonClick(index);
                        // The bean is read from the current field buttonList. After the script
                        // runs, its flag and the dot view are both cleared.
                        ActionBarButtonBean buttonBean = ActionBarButtonController.this.buttonList.getButtons().get(index);
                        if (buttonBean.hasRedPoint()) {
                            buttonBean.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                index++;
            }
        }
    }

    //按钮点击事件
    @Override
    public void onButtonClick(int index) {
        // A missing web view or a null entry turns the click into a no-op. The index must lie
        // within the list, or get throws.
        if (webView != null && buttonList.getButtons().get(index) != null) {
            ActionBarButtonBean buttonBean = buttonList.getButtons().get(index);
            //调用webview方法，执行按钮点击后的事件
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}) + buttonBean.getJavascript());
            // The "more" entry's dot is hidden only once the list as a whole reports no red points
            // left.
            if (buttonList.isMoreType() && !buttonList.hasRedpoint()) {
                container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Frees the dropdown and drops the view references. buttonList and context stay set.
     */
    public void release() {
        webView = null;
        container = null;
        if (buttonWindow != null) {
            buttonWindow.release();
            buttonWindow = null;
        }
    }
}
