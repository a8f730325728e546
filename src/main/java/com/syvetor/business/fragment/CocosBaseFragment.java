/*
 * Bridges this fragment's lifecycle and back-key events to the Cocos side by posting messages
 * through the router's Cocos service. Resume and pause notifications are sent only while
 * callbackWhenResumAndPause is true, which is the default. Back presses are forwarded and consumed
 * only after enableOnBackPressed(true); otherwise the parent class handles them. Each message is
 * sent from a Runnable passed to post rather than inline in the callback.
 */
package com.syvetor.business.fragment;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;

import unnamed.CocosFragmentHost;
import unnamed.RouterServiceManager;

/**
 * 若只有回退键监听可直接继承LayoutBaseFragment
 * 若需要交由Cocos侧处理请继承该类
 */
public abstract class CocosBaseFragment extends LayoutBaseFragment implements CocosFragmentHost {

    //回退键拦截事件处理
    protected boolean takeOverBackPressed;
    //是否在onResume与onPause中通知Cocos侧
    protected boolean callbackWhenResumAndPause = true;

    /**
     * Satisfies the host interface by returning the activity held by the parent fragment class.
     */
    @Override
    public Activity getActivity() {
        return super.getHostActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag starts true, so every resume notifies Cocos until
        // callbackWhenResumAndPause(false) is called.
        if (callbackWhenResumAndPause) {
            post(() -> RouterServiceManager.getInstance().getCocosService().sendMessage(StringDecoder.decode(new byte[]{
            }, new byte[]{
                    })));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            post(() -> RouterServiceManager.getInstance().getCocosService().sendMessage(StringDecoder.decode(new byte[]{
            }, new byte[]{
                    })));
        }
    }

    @Override
    public void callbackWhenResumAndPause(boolean callbackWhenResumAndPause) {
        this.callbackWhenResumAndPause = callbackWhenResumAndPause;
    }

    @Override
    public boolean onBackPressed() {
        // When taken over, true is returned so the event counts as consumed and the parent handler
        // never runs.
        if (takeOverBackPressed) {
            post(() -> RouterServiceManager.getInstance().getCocosService().sendMessage(StringDecoder.decode(new byte[]{
            }, new byte[]{
                    })));
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void enableOnBackPressed(boolean needOnBackPressed) {
        takeOverBackPressed = needOnBackPressed;
    }
}
