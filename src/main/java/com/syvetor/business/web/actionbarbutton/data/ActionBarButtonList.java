/*
 * Holds the buttons a web page sends for the title bar, together with whether they go into the
 * more popup.
 */
package com.syvetor.business.web.actionbarbutton.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页给的标题栏按钮；moreType 时收进“更多”弹窗
 */
public class ActionBarButtonList {
    private boolean moreType;
    private List<ActionBarButtonBean> buttons = new ArrayList<>();

    public boolean isMoreType() {
        return moreType;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        // Null becomes an empty list, so getButtons and hasRedpoint never see null.
        this.buttons = buttons == null ? new ArrayList<>() : buttons;
    }

    /** 还有按钮带红点 */
    public boolean hasRedpoint() {
        for (ActionBarButtonBean button : buttons) {
            // Null entries are skipped, so a list holding only nulls reports no red dot.
            if (button != null && button.hasRedPoint()) {
                return true;
            }
        }
        return false;
    }
}
