/*
 * Wraps Toast's internal handler on the same looper. dispatchMessage forwards to handleMessage,
 * which passes the message to the wrapped handler, and a BadTokenException thrown on the way is
 * printed instead of crashing the thread.
 */
package com.syvetor.base.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 代替 Toast 内部的 Handler：消息仍交给原 Handler 处理，
 * 窗口令牌已失效时（API 25）吞掉 BadTokenException 而不崩溃
 */
public class SafeHandler extends Handler {
    private final Handler impl;

    public SafeHandler(Handler impl) {
        // Shares the wrapped handler's looper, so messages still run on its thread.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
