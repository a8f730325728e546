/*
 * Template for activities with a title. After BaseActivity's setup and extra injection, it sets
 * the layout from layoutResID, applies the title from titleBarOptions when both are non-null, then
 * calls initView, so views and injected extras are ready there.
 */
package com.syvetor.business.activity;

import android.os.Bundle;

/** An activity with a title bar, built from its layout and its {@link TitleBarOptions}. */
public abstract class BaseTitleBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID());
        TitleBarOptions options = titleBarOptions();
        if (options != null && options.title != null) {
            setTitle(options.title);
        }
        initView();
    }

    protected abstract int layoutResID();

    protected abstract void initView();

    protected abstract TitleBarOptions titleBarOptions();
}
