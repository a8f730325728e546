/*
 * Receives the zero-based position of the tapped button in the list given to setButtons.
 */
package com.syvetor.business.web.actionbarbutton.view;

/**
 * 标题栏按钮被点
 */
public interface ActionButtonListener {
    void onButtonClick(int index);
}
