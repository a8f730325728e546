/*
 * Looks up the input method manager from a Context and uses it to test whether the soft keyboard
 * is active, hide it for a view's window or show it for a view. Each method first asks
 * getSystemService by the decoded name and falls back to the class-based lookup when that gives
 * null.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

public class KeyboardUtils {
    /**
     * 判断键盘是不是激活
     */
    public static boolean isKeyboardActive(Context context){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (imm == null) imm = context.getSystemService(InputMethodManager.class); // the hidden name finds none
        // A missing manager counts as not active.
        return imm!=null && imm.isActive();
    }

    /**
     * 关闭软键盘
     */
    public static void hideKeyboard(Context activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (imm == null) imm = activity.getSystemService(InputMethodManager.class); // the hidden name finds none
        // The view is used only for its window token, so any view attached to the same window
        // works here.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static void showKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (imm == null) imm = context.getSystemService(InputMethodManager.class); // the hidden name finds none
        // Showing is tied to the view itself rather than to its window token.
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboardIfActive(Context context, View view){
        // Checks isKeyboardActive before hiding, so the manager is looked up twice when hiding
        // happens.
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }
}
