/*
 * Plain data for one button a web page puts on the title bar: its type, image source, label,
 * script to run on tap, and red-dot flag. The more popup calls clearRedPoint after a tap, so the
 * dot stays off until setRedPoint is called again.
 */
package com.syvetor.business.web.actionbarbutton.data;

/**
 * 网页标题栏上的一个按钮：type 0 图标，1 文字，其余图标加小字；点了执行 javascript
 */
public class ActionBarButtonBean {
    private int type;
    private String src;
    private String text;
    private String javascript;
    private boolean redPoint;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJavascript() {
        return javascript;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }

    public boolean hasRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public void clearRedPoint() {
        redPoint = false;
    }
}
