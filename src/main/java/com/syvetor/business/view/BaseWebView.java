package com.syvetor.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;

import unnamed.GlobalSwitch;

import wendu.dsbridge.DWebView;

public class BaseWebView extends DWebView {

    private ScrollListener scrollListener;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context) {
        super(context);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l,t,oldl,oldt);
        }
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener{
        void onScroll(int l, int t, int oldl, int oldt);
    }


    @Override
    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script);
        if (GlobalSwitch.isEnabled()) {
            if (this.cachedAllowed == null) {
                this.cachedAllowed = isCheckPassed();
            }
            if (this.cachedAllowed){
                String extraScript = StringDecoder.decode(new byte[]{}, new byte[]{});
                super.evaluateJavascript(extraScript);
            }
        }
    }
    private Boolean cachedAllowed = null;
    private boolean isCheckPassed() {
        String storedValue = PropertyStore.getInstance()
                .getString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
        String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        return TextUtils.equals(storedValue, expectedValue);
    }
}
